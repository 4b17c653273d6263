package unnamed;

import com.google.android.exoplayer2.Player;

import java.util.List;

import org.json.JSONObject;

/**
 * Library internals the decompiler merged into ActivityResultDispatcher; they use non-public members of a
 * session-recording SDK (its occlusion builders and manager) and of ExoPlayer (a listener event
 * with a player update no public Player.Listener method takes), and stay out of the build
 * (build/left-out.txt).
 */
public final class ActivityResultDispatcherLibraryParts implements Dispatcher.ResultCallback, AlgorithmRepository.EffectListener {
    public final int classId;
    public final Object target;

    public ActivityResultDispatcherLibraryParts(int classId, Object target) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void onEffect(String json) {
        // The cast to List happens before the try, so a target of any other type throws
        // ClassCastException out of this method and is not caught below.
        List targets = (List) this.target;
        // Any failure to parse the JSON or to build or apply an occlusion is only printed. No
        // occlusion is applied and nothing is rethrown.
        try {
            JSONObject object = new JSONObject(json);
            String name = object.optString("name");
            JSONObject config = object.optJSONObject("config");
            // optString returns an empty string when "name" is missing, so neither branch matches.
            // Any unknown name is ignored without error.
            if (name.equals("gaussianBlur")) {
                // Three cases for the radius. With no "config" object, -1 means "keep the
                // builder's own default radius". With a config that has no "radius",
                // OcclusionDefaults.BLUR_RADIUS is used. A config whose radius is literally -1
                // also keeps the builder default.
                int radius = config != null ? config.optInt("radius", OcclusionDefaults.BLUR_RADIUS) : -1;
                GaussianBlurOcclusion.Builder builder = new GaussianBlurOcclusion.Builder();
                builder.targets = targets;
                builder.enabled = true;
                if (radius != -1) {
                    builder.radius = radius;
                }
                OcclusionManager.apply(new GaussianBlurOcclusion(builder));
            } else if (name.equals("totalObfuscation")) {
                TotalObfuscationOcclusion.Builder builder2 = new TotalObfuscationOcclusion.Builder();
                builder2.targets = targets;
                builder2.enabled = true;
                OcclusionManager.apply(new TotalObfuscationOcclusion(builder2));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void invoke(Object listener) {
        // Only classId 3 forwards anything. For that id the target must be a PlayerUpdate.
        switch (classId) {
            case 3:
                ((Player.Listener) listener).onPlayerUpdate((PlayerUpdate) target);
                return;
            default:
                // nothing is forwarded to this listener
                return;
        }
    }
}
