package unnamed

import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract

// Delivers a result that was produced synchronously through the activity's result registry.
class ResultDispatcher(
    private val owner: ActivityResultRegistry,
    private val rc: Int,
    private val result: ActivityResultContract.SynchronousResult<*>
) : Runnable {
    /**
     * As a Runnable, the delivery can be queued and run later, passing the request code along with
     * the result value.
     */
    override fun run() {
        owner.dispatchResult(rc, result.value)
    }
}
