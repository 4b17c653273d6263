/*
 * ContextWriter fixed to ObjectContext as its context type, adding no members.
 */
package unnamed;

public interface ObjectConverter<T> extends ContextWriter<T, ObjectContext> {
}
