/*
 * Single-method interface that maps a Firebase ComponentContainer to a built object.
 */
package unnamed;

public interface FirebaseComponentFactory<T> {
    Object map(com.google.firebase.components.ComponentContainer iResultSource);
}
