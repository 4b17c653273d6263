package unnamed;

/**
 * Turns one layer of a drawable and its composition into drawable content.
 */
public interface SessionFactory {
    DrawContent toContent(AnimDrawable drawable, AnimComposition composition, BaseLayerNode layer);
}
