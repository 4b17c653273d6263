/*
 * Keeps a ConstructionProgressAdapter's two selection lists in step with gallery events. Selecting
 * appends a new ConstructionSub or ShareConstructionSub, and deselecting removes the first entry
 * whose id or gallId matches. Both handlers write straight into the adapter's public lists with
 * the same add-or-remove pattern.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.beltenor.brigade.data.models.ConstructionSub;
import com.beltenor.brigade.data.models.ShareConstructionItem;
import com.beltenor.brigade.data.models.ShareConstructionSub;

public final class ConstructionSelectionListener implements GalleryAdapter.SelectionListener {
    public final ConstructionProgressAdapter state;
    public final MutableCounter holder;

    public ConstructionSelectionListener(ConstructionProgressAdapter constructionProgressAdapter, MutableCounter mutableCounter) {
        this.state = constructionProgressAdapter;
        this.holder = mutableCounter;
    }

    @Override
    public final void onGalleryAction(int i, int id, String urlString, boolean isSelected) {
        Intrinsics.checkNotNullParameter(urlString, "urlString");
        int counterValue = this.holder.value;
        ConstructionProgressAdapter constructionProgressAdapter = this.state;
        // Deselection stops at the first matching id, so if one id was added twice only one entry
        // goes; an id not in the list leaves it unchanged.
        if (!isSelected) {
            int size = constructionProgressAdapter.constructionSubs.size();
            for (int index = 0; index < size; index++) {
                if (((ConstructionSub) constructionProgressAdapter.constructionSubs.get(index)).getId() == id) {
                    // Returning right after remove stops the loop from reading past the shortened
                    // list, since size was taken before the loop.
                    constructionProgressAdapter.constructionSubs.remove(index);
                    return;
                }
            }
            return;
        }
        // Selection appends with no duplicate check; e.g. select 7, select 7, deselect 7 leaves
        // one entry for 7.
        constructionProgressAdapter.constructionSubs.add(new ConstructionSub(i, urlString, true, id));
    }

    @Override
    public final void onShareRequested(int i, ShareConstructionItem shareConstructionItem, boolean isSelected, int gallId) {
        int counterValue = this.holder.value;
        ConstructionProgressAdapter constructionProgressAdapter = this.state;
        if (!isSelected) {
            int size = constructionProgressAdapter.shareConstructionSubs.size();
            for (int index = 0; index < size; index++) {
                // Share entries are matched on gallId alone; the position i plays no part in
                // finding what to remove.
                if (((ShareConstructionSub) constructionProgressAdapter.shareConstructionSubs.get(index)).getGallId() == gallId) {
                    constructionProgressAdapter.shareConstructionSubs.remove(index);
                    return;
                }
            }
            return;
        }
        constructionProgressAdapter.shareConstructionSubs.add(new ShareConstructionSub(i, shareConstructionItem, true, gallId));
    }
}
