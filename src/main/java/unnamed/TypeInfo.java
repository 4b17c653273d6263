package unnamed;

/** What is known about a parameter's or receiver's type. */
public interface TypeInfo {
}
