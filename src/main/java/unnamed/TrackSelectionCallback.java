/*
 * Serves two callback roles through shared generic fields. create ranks a group of formats against
 * a viewport. It finds the smallest q*r product among formats that fill at least 98% of the
 * viewport-fitted size. It then wraps every format in a FormatItem, flagged by whether its product
 * stays within that limit. invoke forwards an event only when kind is 0.
 */
package unnamed;

import android.graphics.Point;

public final class TrackSelectionCallback implements Dispatcher.ResultCallback, TrackPicker.SelectionCallback.SelectionFactory {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public TrackSelectionCallback(int i, Object obj, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    @Override
    public final TrackSelectionResult create(int i, FormatGroup formatGroup, int[] iArr) {
        // create ignores kind; it needs primary to be TrackParams and secondary to be an int array
        // indexed by group index i.
        TrackPicker.TrackParams trackParams = (TrackPicker.TrackParams) this.primary;
        int[] iArr2 = (int[]) this.secondary;
        TypedKey<Integer> typedKey = TrackPicker.INTEGER_KEY;
        int i2 = iArr2[i];
        int i3 = trackParams.viewportWidth;
        int viewportHeight;
        int i4;
        if (i3 != Integer.MAX_VALUE && (viewportHeight = trackParams.viewportHeight) != Integer.MAX_VALUE) {
            i4 = Integer.MAX_VALUE;
            for (int i6 = 0; i6 < formatGroup.length; i6++) {
                com.google.android.exoplayer2.m format = formatGroup.formats[i6];
                int i7 = format.q;
                if (i7 > 0) {
                    int height = format.r;
                    if (height > 0) {
                        int maxHeight;
                        int maxWidth;
                        // Swap the viewport sides when its orientation may follow the video's
                        if (trackParams.orientationMayChange && (i7 > height) != (i3 > viewportHeight)) {
                            maxHeight = i3;
                            maxWidth = viewportHeight;
                        } else {
                            maxWidth = i3;
                            maxHeight = viewportHeight;
                        }
                        // The cross products compare aspect ratios: the wider side is fitted to
                        // the viewport and the other is rounded up by (a + b - 1) / b. A 1920x1080
                        // viewport with q=3840, r=2160 gives point (1920, 1080), above the 98%
                        // bounds of 1881 and 1058, so 8294400 can become the limit. q=1280, r=720
                        // falls short.
                        int i8 = i7 * maxHeight;
                        int i9 = height * maxWidth;
                        Point point;
                        if (i8 >= i9) {
                            int sdkInt = PlatformInfo.SDK_INT;
                            point = new Point(maxWidth, ((i9 + i7) - 1) / i7);
                        } else {
                            int sdkInt = PlatformInfo.SDK_INT;
                            point = new Point(((i8 + height) - 1) / height, maxHeight);
                        }
                        int i10 = format.q * height;
                        if (format.q >= ((int) (point.x * 0.98f)) && height >= ((int) (point.y * 0.98f)) && i10 < i4) {
                            i4 = i10;
                        }
                    }
                }
            }
        } else {
            // With either viewport side unbounded there is no limit, so every FormatItem below
            // gets true. The same happens when no format reaches 98%.
            i4 = Integer.MAX_VALUE;
        }
        ImmutableList2.Itr emptyItr = ImmutableList2.EMPTY_ITR;
        ImmutableList2.Builder<TrackPicker.FormatItem> builder = new ImmutableList2.Builder<>();
        for (int i11 = 0; i11 < formatGroup.length; i11++) {
            com.google.android.exoplayer2.m format2 = formatGroup.formats[i11];
            int i12;
            int i13 = format2.q;
            int height2;
            // Unknown sizes (-1) give a product of -1, which passes only when no limit was found.
            if (i13 != -1 && (height2 = format2.r) != -1) {
                i12 = i13 * height2;
            } else {
                i12 = -1;
            }
            builder.add(new TrackPicker.FormatItem(i, formatGroup, i11, trackParams, iArr[i11], i2, i4 == Integer.MAX_VALUE || (i12 != -1 && i12 <= i4)));
        }
        return builder.build();
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 0 passes secondary to the listener's onEvent; other kinds deliver nothing.
        switch (this.kind) {
            case 0:
                ((EventListener2) obj).onEvent((EventData) this.secondary);
                return;
            default:
                ((EventListener2) obj).getClass();
                return;
        }
    }
}
