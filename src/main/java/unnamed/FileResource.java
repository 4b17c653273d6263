/*
 * Wraps a non-null File as a resource: get returns the file itself, the resource class is the
 * file's runtime class, the reported size is always 1, and recycling does nothing.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;

public final class FileResource implements Resource {
   public final Object file;

   public FileResource(File file) {
      super();
      com.bumptech.glide.util.Preconditions.checkNotNull(file);
      this.file = file;
   }

   @Override
   public final Class<File> getResourceClass() {
      return (Class<File>) this.file.getClass();
   }

   @Override
   public final Object get() {
      return this.file;
   }

   @Override
   public final int getSize() {
      return 1;
   }

   @Override
   public final void recycle() {
   }
}
