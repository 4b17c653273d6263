package unnamed;

import java.util.HashMap;

/** Rank of each visibility; visibilities of one rank compare equal. */
public final class LevelMap extends HashMap<Object, Integer> {
}
