/*
 * Receives a change notice for itemCount items starting at positionStart.
 */
package unnamed;

public interface RangeChangeListener
{
    void onItemRangeChanged(int positionStart, int itemCount);
}
