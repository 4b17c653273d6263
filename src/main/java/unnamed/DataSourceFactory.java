package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Each method builds a list of items from one kind of starting point; createFromBatch,
 * createFromCursor, createFromQuery and createFromRequest return raw lists, not List<A>.
 */
public interface DataSourceFactory<A>
{
    public List<A> createFirst(DataContext context, Message2 initialRequest, DataConfig config);

    public List<A> createNext(DataContext context, Message2 nextRequest, DataConfig config);

    public List<A> createPage(DataContext context, Message2 seedRequest, DataConfig config, int seedPosition, InsertType insertType);

    public List createFromBatch(DataContext.Child nextBatch, SettingsMessage batch);

    public ArrayList createFromCursor(DataContext.Child nextCursor);

    public List<A> createFromSession(DataContext context, SourceEntry baseSession);

    public ArrayList createFromQuery(QuerySeed seed, ResourceLookup resources);

    public List<A> createFromSource(DataContext context, SourceEntry baseSource);

    public ArrayList createFromRequest(RequestSeed seed, ResourceLookup resources);

}
