/*
 * Interface adding title and subtitle getters to HasClass and Element.
 */
package unnamed;

public interface Labeled<T> extends HasClass, Element {
  String getTitle();
  String getSubtitle();
}
