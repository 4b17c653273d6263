/*
 * Pooled wrapper around another resource that can defer recycling while locked. recycle marks the
 * wrapper recycled and, unless it is locked, recycles the wrapped resource, drops it and returns
 * the wrapper to a thread-safe pool of 20. unlock clears the lock and performs any recycle
 * requested in the meantime. Reads delegate to the wrapped resource, so they need it set.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

public final class LockedResource<Z> implements Resource<Z>, FactoryPools.Poolable {
   public static final androidx.core.util.Pools.Pool POOL = FactoryPools.threadSafe(20, new FactoryPools.Factory() {
      @Override
      public final Object create() {
         return new LockedResource<>();
      }
   });
   public final StateVerifier stateVerifier = StateVerifier.newInstance();
   public boolean isLocked;
   public boolean isRecycled;
   public Resource<Z> resource;

   public LockedResource() {
      super();
   }

   public final synchronized void unlock() {
      this.stateVerifier.throwIfRecycled();
      if (this.isLocked) {
         this.isLocked = false;
         if (this.isRecycled) {
            this.recycle();
         }

      } else {
         throw new IllegalStateException("Already unlocked");
      }
   }

   @Override
   public final StateVerifier getVerifier() {
      return this.stateVerifier;
   }

   @Override
   public final Class<Z> getResourceClass() {
      return this.resource.getResourceClass();
   }

   @Override
   public final Z get() {
      return this.resource.get();
   }

   @Override
   public final int getSize() {
      return this.resource.getSize();
   }

   @Override
   public final synchronized void recycle() {
      this.stateVerifier.throwIfRecycled();
      this.isRecycled = true;
      if (!this.isLocked) {
         this.resource.recycle();
         // Clearing the reference before release keeps a pooled wrapper from holding on to the old
         // resource.
         this.resource = null;
         POOL.release(this);
      }

   }
}
