/*
 * Static helpers that each apply one setting: the prefetch flag on a JobInfo builder, and software
 * memory allocation for ImageDecoder output.
 */
package unnamed;

import android.app.job.JobInfo;
import android.graphics.ImageDecoder;

public final class BuilderUtils {

    public static void enablePrefetch(JobInfo.Builder builder) {
        builder.setPrefetch(true);
    }

    public static void useSoftwareAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
}
