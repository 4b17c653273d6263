package unnamed;

public final class DataSourceFactoryProvider implements Supplier {
    public final DataSource.Factory dataSourceFactory;
    public final com.google.android.exoplayer2.source.e.a sourceFactory;

    public DataSourceFactoryProvider(com.google.android.exoplayer2.source.e.a sourceFactory, DataSource.Factory dataSourceFactory) {
        this.sourceFactory = sourceFactory;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public final Object get() {
        return new com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(this.dataSourceFactory, this.sourceFactory.a);
    }
}
