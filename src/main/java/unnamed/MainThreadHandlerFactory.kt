/*
 * Builds main-thread Handlers whose messages are asynchronous, reaching the hidden Handler APIs
 * through reflection. The init block tries once to wrap a main-looper handler as a coroutine
 * dispatcher.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreadHandlerFactory {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // runCatching turns any failure of the reflective calls into null, so loading this object
        // does not throw.
        val handlerHolder: HandlerDispatcher? = runCatching<HandlerDispatcher> {
            createHandler(Looper.getMainLooper()).asCoroutineDispatcher()
        }.getOrNull()
    }

    // Creates an asynchronous Handler, via reflection on older API levels
    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val methodCreateAsync = Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
            // createAsync is static, so it is invoked with a null receiver.
            return (methodCreateAsync.invoke(null, looper) as Handler)
        } else {
            val constructorAsync = try {
                Handler::class.java
                    .getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
            } catch (nsm: NoSuchMethodException) {
                // If the hidden three-argument constructor is missing, a plain Handler is
                // returned, and its messages are not asynchronous.
                return Handler(looper)
            }
            // The third argument, true, asks for asynchronous messages; the callback is null.
            return constructorAsync.newInstance(looper, null, true)
        }
    }
}
