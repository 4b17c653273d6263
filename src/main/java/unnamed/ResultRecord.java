/*
 * Abstract record of one result: a nullable Integer code, a title, a type, a source, an item list,
 * and start and end times held as longs.
 */
package unnamed;

import java.util.List;
import com.beltenor.brigade.data.models.ResultItem;

public abstract class ResultRecord {
    public abstract Integer getCode();

    public abstract long getEndTime();

    public abstract List<ResultItem> getItems();

    public abstract ResultSource getSource();

    public abstract long getStartTime();

    public abstract String getTitle();

    public abstract ResultType getType();
}
