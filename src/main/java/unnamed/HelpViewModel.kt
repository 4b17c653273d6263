/*
 * Loads the help data into holder.helpState, which liveData exposes for observers.
 */
package unnamed

import com.beltenor.brigade.data.models.HelpData
import com.beltenor.brigade.data.models.ViewState

/** Help screen: the support e-mail and helpline number. */
class HelpViewModel : BaseComponent() {
    val holder = HelpStateHolder()
    val liveData get() = holder.helpState

    fun load() {
        // Loading is published before the request is enqueued. HelpCallback gets the same holder
        // to report the result.
        holder.helpState.value = ViewState.loading<HelpData>()
        homeApi().getHelpData("WINNRE").enqueue(HelpCallback(holder))
    }
}
