/*
 * Receives an option from a SelectionGroup and can be given an integer index.
 */
package unnamed;

public interface IndexedSelector {
void select(SelectionGroup.Option option);

void setIndex(int i);
}
