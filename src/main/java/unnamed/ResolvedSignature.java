package unnamed;

/**
 * The signature a call resolves to; declares no members.
 */
public interface ResolvedSignature {
}
