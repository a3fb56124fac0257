/*
 * Glide data fetcher for a value already in memory: loadData hands the held object to the callback
 * synchronously, reports it as local, and has nothing to cancel or release.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

public final class ObjectDataFetcher
    implements DataFetcher
{
    public final Object data;

    public ObjectDataFetcher(Object data)
    {
        this.data = data;
    }

    @Override
    public final Class getDataClass()
    {
        // Throws NullPointerException if the fetcher was constructed with null.
        return data.getClass();
    }

    @Override
    public final void cleanup() {}

    @Override
    public final void cancel() {}

    @Override
    public final DataSource getDataSource()
    {
        return DataSource.LOCAL;
    }

    @Override
    public final void loadData(Priority priority, DataFetcher.DataCallback callback)
    {
        callback.onDataReady(data);
    }
}
