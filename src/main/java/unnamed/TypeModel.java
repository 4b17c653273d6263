package unnamed;

/** An item that ItemActionListener reports an action on. */
public interface TypeModel {
}
