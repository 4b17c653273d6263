package unnamed;

/** A classifier that types can refer to. */
public interface TypeClassifier {
}
