/*
 * Looks for already-transformed resources in the disk cache. Each call to startNext walks pairs of
 * source key and resource class, where the class must be loadable from the model and transcodable
 * to the target class. For each pair it builds a ResourceCacheKey and asks the disk cache for a
 * file. It then tries the file's model loaders until one yields data with a load path, and starts
 * that fetch with this object as the callback. The key, class and loader indexes survive between
 * calls, so each later call resumes where the last one stopped. Results reach cb tagged
 * RESOURCE_DISK_CACHE.
 */
package unnamed;

import com.bumptech.glide.Registry;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class DataCacheGenerator implements DataFetcherGenerator,
		DataFetcher.DataCallback<Object> {

	/**
	 * Callback notified when a fetcher is ready or has failed.
	 */
	public final DataFetcherGenerator.FetcherReadyCallback cb;

	/**
	 * Decode helper.
	 */
	public final DecodeHelper<?> helper;

	/**
	 * Cache file.
	 */
	public File cacheFile;


	/**
	 * Source key of the current cache file.
	 */
	public CacheKey currentKey;

	/**
	 * Loaders for the current cache file.
	 */
	public List<ModelLoader<File, ?>> modelLoaders;
	/**
	 * Current loader index
	 */
	public int modelLoaderIndex;
	/**
	 * keyIndex and resourceClassIndex form a cursor over (source key, resource class) pairs that
	 * persists across startNext calls; resourceClassIndex starts at -1 so the first increment
	 * selects class 0.
	 */
	public int keyIndex;
	public int resourceClassIndex = -1;

	/**
	 * volatile, so cancel sees the value most recently written by startNext even when called from
	 * another thread.
	 */
	public volatile ModelLoader.LoadData<?> loadData;

	public ResourceCacheKey resourceCacheKey;

	public DataCacheGenerator(DecodeHelper<?> helper,
	                          DataFetcherGenerator.FetcherReadyCallback cb) {

		this.helper = helper;
		this.cb = cb;
	}

	@Override
	public final boolean startNext() {
		// With no source keys there is nothing to look up, so this generator declines at once.
		List<CacheKey> sortedKeys = helper.getCacheKeys();
		if (sortedKeys.isEmpty()) {
			return false;
		}
		Registry registry = helper.glideContext.registry;
		Class<?> modelClass = helper.model.getClass();
		Class<?> requestedResourceClass = helper.resourceClass;
		Class<?> transcodeClass = helper.transcodeClass;
		ModelToResourceClassCache resourceClassCache = registry.h;
		// Reuse the pooled lookup key if one is available
		MultiClassKey lookupKey = (MultiClassKey) ((AtomicReference) resourceClassCache.keyRef).getAndSet(null);
		if (lookupKey == null) {
			lookupKey = new MultiClassKey(modelClass, requestedResourceClass, transcodeClass);
		} else {
			lookupKey.first = modelClass;
			lookupKey.second = requestedResourceClass;
			lookupKey.third = transcodeClass;
		}
		List resourceClasses;
		synchronized ((ArrayMapCompat) resourceClassCache.registeredClasses) {
			resourceClasses = (List) ((ArrayMapCompat) resourceClassCache.registeredClasses).getOrDefault(lookupKey, null);
		}
		((AtomicReference) resourceClassCache.keyRef).set(lookupKey);
		// Cache miss: gather every resource class reachable from the model's data classes that can
		// also be transcoded to the target class, without duplicates. An unmodifiable view is
		// stored under a fresh key, because the pooled key gets reused.
		if (resourceClasses == null) {
			ArrayList foundClasses = new ArrayList<>();
			resourceClasses = foundClasses;
			ModelLoaderRegistry loaderRegistry = registry.a;
			ArrayList dataClasses;
			synchronized (loaderRegistry) {
				dataClasses = loaderRegistry.factory.getDataClasses(modelClass);
			}
			for (Class dataClass : (ArrayList<Class>) dataClasses) {
				for (Class candidateClass : (ArrayList<Class>) registry.c.getResourceClasses(dataClass, requestedResourceClass)) {
					if (!registry.f.getTranscodeClasses(candidateClass, transcodeClass).isEmpty()
							&& !foundClasses.contains(candidateClass)) {
						foundClasses.add(candidateClass);
					}
				}
			}
			ModelToResourceClassCache cacheToUpdate = registry.h;
			List cachedClasses = Collections.unmodifiableList(resourceClasses);
			synchronized ((ArrayMapCompat) cacheToUpdate.registeredClasses) {
				((ArrayMapCompat) cacheToUpdate.registeredClasses).put(
						new MultiClassKey(modelClass, requestedResourceClass, transcodeClass), cachedClasses);
			}
		}
		if (resourceClasses.isEmpty()) {
			// An empty class list is fatal unless the caller wants a File, in which case this
			// generator just returns false.
			if (!File.class.equals(helper.transcodeClass)) {
				throw new IllegalStateException("Failed to find any load path from "
						+ String.valueOf(helper.model.getClass()) + " to " + helper.transcodeClass);
			}
			return false;
		}

		// Advances the cursor until a cache file with untried loaders is found. With 2 keys and 3
		// classes it visits (0,0), (0,1), (0,2), (1,0), (1,1) and (1,2); the next step makes
		// keyIndex 2 and the method returns false.
		while (modelLoaders == null || !hasNextModelLoader()) {
			resourceClassIndex++;
			if (resourceClassIndex >= resourceClasses.size()) {
				keyIndex++;
				if (keyIndex >= sortedKeys.size()) {
					return false;
				}
				resourceClassIndex = 0;
			}

			CacheKey sourceKey = sortedKeys.get(keyIndex);
			Class<?> resourceClass = (Class<?>) resourceClasses.get(resourceClassIndex);
			Transformation<?> transformation = helper.getTransformation(resourceClass);
			// The key combines source key, signature, size, transformation, resource class and
			// options, so a cached file matches only the same transformed output.
			resourceCacheKey = new ResourceCacheKey(helper.glideContext.arrayPool, sourceKey, helper.signature,
					helper.width, helper.height,
					transformation, resourceClass, helper.options);

			cacheFile = ((CacheEngine.DiskCacheProvider) helper.diskCacheProvider).getDiskCache().get(resourceCacheKey);

			// On a miss, modelLoaders keeps the previous, already exhausted loaders (or null), so
			// the loop moves on to the next pair.
			if (cacheFile != null) {
				this.currentKey = sourceKey;
				modelLoaders = helper.glideContext.registry.e(cacheFile);
				modelLoaderIndex = 0;
			}
		}

		// modelLoaderIndex is advanced before each attempt, so a later call resumes with the next
		// loader; a loader counts only if its data class has a load path.
		loadData = null;
		boolean started = false;
		while (!started && hasNextModelLoader()) {
			ModelLoader<File, ?> modelLoader = modelLoaders.get(modelLoaderIndex++);
			loadData =
					modelLoader.buildLoadData(
							cacheFile,
							helper.width,
							helper.height,
							helper.options);
			if (loadData != null
					&& (LoadPath) helper.getLoadPath(loadData.fetcher.getDataClass()) != null) {
				started = true;
				loadData.fetcher.loadData(helper.priority, this);
			}
		}
		// True once a fetch has started; its outcome then arrives through onDataReady or
		// onLoadFailed.
		return started;
	}

	private boolean hasNextModelLoader() {
		return modelLoaderIndex < modelLoaders.size();
	}

	@Override
	public final void cancel() {
		// A local copy makes the null check and the cancel use the same value.
		ModelLoader.LoadData<?> local = loadData;
		if (local != null) {
			local.fetcher.cancel();
		}
	}

	@Override
	public final void onDataReady(Object data) {
		// Reports the source key as the data's key and attaches the resource cache key.
		cb.onDataFetcherReady(currentKey, data, loadData.fetcher,
				DataSource.RESOURCE_DISK_CACHE, resourceCacheKey);
	}

	@Override
	public final void onLoadFailed(Exception e) {
		// Failures are reported against the resource cache key, not the source key.
		cb.onDataFetcherFailed(resourceCacheKey, e, loadData.fetcher,
				DataSource.RESOURCE_DISK_CACHE);
	}
}
