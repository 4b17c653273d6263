package unnamed;

/**
 * Remote interface that provides strings.
 */
public interface StringProvider {
}
