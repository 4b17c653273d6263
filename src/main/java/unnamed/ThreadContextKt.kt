/*
 * Switches thread-local state for the ThreadContextElements of a coroutine context and then puts
 * it back. update returns a token, and restore must be given that same token along with the
 * context. The token is NO_THREAD_ELEMENTS when the context has no such elements, or the old value
 * when it has one element. When it has several, the token is a ThreadContextState that holds each
 * element with its old value.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/** A named marker value, as kotlinx.coroutines keeps its internal symbols. */
private class ContextSymbol(val symbol: String) {
    override fun toString() = "<$symbol>"
}

/** The values the thread context elements of one context had before they were updated. */
private class ThreadContextState(val context: CoroutineContext, n: Int) {
    val values = arrayOfNulls<Any>(n)
    val elements = arrayOfNulls<ThreadContextElement<Any?>>(n)
    var index = 0
}

@JvmField
val NO_THREAD_ELEMENTS: Any = ContextSymbol("NO_THREAD_ELEMENTS")

// Counts the thread context elements; a single element is returned itself
private val countLocal = { count: Any?, next: CoroutineContext.Element ->
    if (next is ThreadContextElement<*>) {
        // A count that is not an Int means one element was already found, so it counts as 1;
        // folding over two elements yields the first element, then 2.
        val before = count as? Int ?: 1
        if (before == 0) next else before + 1
    } else {
        count
    }
}
private val findOne = { oneLocal: ThreadContextElement<*>?, next: CoroutineContext.Element ->
    oneLocal ?: next as? ThreadContextElement<*>
}
private val one = { state: ThreadContextState, element: CoroutineContext.Element ->
    if (element is ThreadContextElement<*>) {
        @Suppress("UNCHECKED_CAST") // element checked above
        val tlv = element as ThreadContextElement<Any?>
        // Each old value and its element are stored at the same index, in fold order, which
        // restore then walks backwards.
        val value = tlv.updateThreadContext(state.context)
        val index = state.index
        state.values[index] = value
        state.index = index + 1
        state.elements[index] = tlv
    }
    state
}

public fun restore(context: CoroutineContext, oldState: Any?) {
    when {
        oldState === NO_THREAD_ELEMENTS -> return
        oldState is ThreadContextState -> {
            val elements = oldState.elements
            // restore in reverse order
            for (index in elements.indices.reversed()) {
                elements[index]!!.restoreThreadContext(context, oldState.values[index])
            }
        }
        else ->
            @Suppress("UNCHECKED_CAST")
            (context.fold(null, findOne) as ThreadContextElement<Any?>).restoreThreadContext(context, oldState)
    }
}

public fun update(context: CoroutineContext, state: Any?): Any? {
    // A non-null state, either a count or the single element from an earlier fold, skips the
    // counting fold.
    @Suppress("NAME_SHADOWING")
    val state = state ?: context.fold(0, countLocal)!!
    return when {
        state === 0 -> NO_THREAD_ELEMENTS
        state is Int -> context.fold(ThreadContextState(context, state), one)
        else -> (state as ThreadContextElement<*>).updateThreadContext(context)
    }
}
