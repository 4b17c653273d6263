/*
 * Defines scaling strategies for image downsampling. Each strategy gives a float scale factor
 * through b and an int through a, both from the source size and the target size. The static block
 * builds one instance each of e, c, d and f. It makes field e the same object as field c and
 * registers e as the default of the Glide memory option f.
 */
package unnamed;

public abstract class DownsampleStrategy {
    public static final e a;
    public static final c b;
    public static final d c;
    public static final f d;
    public static final d e;
    public static final com.bumptech.glide.load.Option<DownsampleStrategy> f;
    public static final boolean g;

    static {
        // These two instances are created and discarded; classes a and b are held in no field.
        new a();
        new b();
        a = new e();
        b = new c();
        c = new d();
        d = new f();
        // Field e shares the d instance already held in field c, so that object is the option's
        // default.
        e = c;
        // An in-memory Glide option under this key, whose default value is field e.
        f = com.bumptech.glide.load.Option.memory("com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy", (DownsampleStrategy) e);
        // g is always true here, so e always takes its exact-ratio paths.
        g = true;
    }

    public abstract int a(int currentWidth, int currentHeight, int targetWidth, int targetHeight);

    public abstract float b(int currentWidth, int currentHeight, int targetWidth, int targetHeight);

    public static final class a extends DownsampleStrategy {
        @Override
        public final int a(int currentWidth, int currentHeight, int targetWidth, int targetHeight) {
            return 2;
        }

        @Override
        public final float b(int currentWidth, int currentHeight, int targetWidth, int targetHeight) {
            // Integer division: a 1000x800 source and a 300x200 target give min(4, 3) = 3, whose
            // highest power of two is 2, so the scale is 0.5. A source smaller than the target
            // gives 0, so the scale is 1. A zero target size throws ArithmeticException.
            int min = Math.min(currentHeight / targetHeight, currentWidth / targetWidth);
            if (min == 0) {
                return 1.0f;
            }
            return 1.0f / Integer.highestOneBit(min);
        }
    }

    public static final class c extends DownsampleStrategy {
        @Override
        public final float b(int currentWidth, int currentHeight, int targetWidth, int targetHeight) {
            // DownsampleStrategy.a here names the static field, an e instance, not class a,
            // because a variable wins over a type of the same name. The result is e's scale capped
            // at 1, so images are never enlarged.
            return Math.min(1.0f, DownsampleStrategy.a.b(currentWidth, currentHeight, targetWidth, targetHeight));
        }

        @Override
        public final int a(int currentWidth, int currentHeight, int targetWidth, int targetHeight) {
            // With g true, e.a also returns 2, so both paths give 2.
            if (b(currentWidth, currentHeight, targetWidth, targetHeight) == 1.0f) {
                return 2;
            }
            return DownsampleStrategy.a.a(currentWidth, currentHeight, targetWidth, targetHeight);
        }
    }

    public static final class d extends DownsampleStrategy {
        @Override
        public final int a(int currentWidth, int currentHeight, int targetWidth, int targetHeight) {
            return 2;
        }

        @Override
        public final float b(int currentWidth, int currentHeight, int targetWidth, int targetHeight) {
            // The larger ratio is taken, so the target is covered: 1000x800 to 300x200 gives
            // max(0.3, 0.25) = 0.3.
            return Math.max((float) targetWidth / currentWidth, (float) targetHeight / currentHeight);
        }
    }

    public static final class f extends DownsampleStrategy {
        @Override
        public final int a(int currentWidth, int currentHeight, int targetWidth, int targetHeight) {
            return 2;
        }

        @Override
        public final float b(int currentWidth, int currentHeight, int targetWidth, int targetHeight) {
            // Always keeps the original size.
            return 1.0f;
        }
    }

    public static final class e extends DownsampleStrategy {
        @Override
        public final float b(int currentWidth, int currentHeight, int targetWidth, int targetHeight) {
            if (DownsampleStrategy.g) {
                // The smaller ratio is taken, so the image fits inside the target: 1000x800 to
                // 300x200 gives 0.25.
                return Math.min((float) targetWidth / currentWidth, (float) targetHeight / currentHeight);
            }
            int max = Math.max(currentHeight / targetHeight, currentWidth / targetWidth);
            if (max == 0) {
                return 1.0f;
            }
            return 1.0f / Integer.highestOneBit(max);
        }

        @Override
        public final int a(int currentWidth, int currentHeight, int targetWidth, int targetHeight) {
            if (DownsampleStrategy.g) {
                return 2;
            }
            return 1;
        }
    }

    public static final class b extends DownsampleStrategy {
        @Override
        public final int a(int currentWidth, int currentHeight, int targetWidth, int targetHeight) {
            return 1;
        }

        @Override
        public final float b(int currentWidth, int currentHeight, int targetWidth, int targetHeight) {
            // Rounds up to a power of two. 1000x800 to 300x200 gives ceil(4.0) = 4 with no shift,
            // so 0.25. 900x600 to 300x300 gives ceil(3.0) = 3, whose highest bit is 2, shifted to
            // 4, so 0.25 as well.
            int ceil = (int) Math.ceil(Math.max(((float) currentHeight) / targetHeight, ((float) currentWidth) / targetWidth));
            int max = Math.max(1, Integer.highestOneBit(ceil));
            return 1.0f / (max << (ceil <= max ? 0 : 1));
        }
    }
}
