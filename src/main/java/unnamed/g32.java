package unnamed;

/** The format CallbackDispatcher hands to {@link jj0.a#a}; it carries nothing in this build. */
public final class g32 {
}
