package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * The trim paths a shape collects from the contents before it, applied to its path last first.
 */
public final class PathGroup {
    public final List<ShapeContent> contents = new ArrayList<>();

    public PathGroup(int initialCapacity) {
    }

    public void apply(Path path) {
        for (int i = this.contents.size() - 1; i >= 0; i--) {
            ShapeContent trimPath = this.contents.get(i);
            if (!trimPath.hidden) {
                PathUtils.trimPath(path, trimPath.firstAnimation.getFloatValue() / 100.0f,
                        trimPath.secondAnimation.getFloatValue() / 100.0f,
                        trimPath.thirdAnimation.getFloatValue() / 360.0f);
            }
        }
    }
}
