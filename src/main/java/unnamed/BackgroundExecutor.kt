package unnamed

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** One shared background thread pool for downloads before a share. */
class BackgroundExecutor private constructor() {
    @JvmField val executor: Executor = Executors.newCachedThreadPool()

    companion object {
        private val shared = BackgroundExecutor()
        fun getInstance() = shared
        fun getSharedExecutor() = shared
    }
}
