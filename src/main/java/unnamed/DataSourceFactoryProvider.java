/*
 * Supplies an ExoPlayer ProgressiveMediaSource.Factory built from the data source factory and
 * extractors factory given to the constructor. Each get call builds a new factory; nothing is
 * cached between calls.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.common.base.Supplier;

public final class DataSourceFactoryProvider implements Supplier {
    public final DataSource.Factory dataSourceFactory;
    public final ExtractorsFactory sourceFactory;

    public DataSourceFactoryProvider(ExtractorsFactory sourceFactory, DataSource.Factory dataSourceFactory) {
        this.sourceFactory = sourceFactory;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public final Object get() {
        return new com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(this.dataSourceFactory, this.sourceFactory);
    }
}
