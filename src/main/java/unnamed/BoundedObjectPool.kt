/*
 * Keeps up to maxSize released objects in a fixed array used as a stack, so acquire returns the
 * most recently released object, or null when empty. release stores the object only while there is
 * room and returns false once the array is full.
 */
package unnamed

open class BoundedObjectPool<T : Any>(maxSize: Int) : androidx.core.util.Pools.Pool<T> {
    private val items: Array<Any?>
    private var size = 0

    init {
        require(maxSize > 0) { "The max pool size must be > 0" }
        items = arrayOfNulls(maxSize)
    }

    open override fun acquire(): T? {
        if (size > 0) {
            val lastPooledIndex = size - 1
            val item: T = items[lastPooledIndex] as T
            items[lastPooledIndex] = null
            size--

            return item
        }

        return null
    }

    open override fun release(
        instance: T
    ): Boolean {
        // The identity scan covers every held object, so each release costs time in proportion to
        // the count held, and releasing one twice throws IllegalStateException.
        check(!isInPool(instance)) { "Already in the pool!" }
        if (size < items.size) {
            items[size++] = instance
            return true
        }

        return false
    }

    private fun isInPool(instance: T): Boolean {
        var i = 0
        val size: Int = this.size
        while (i < size) {
            if (items[i] === instance) {
                return true
            }
            i++
        }

        return false
    }
}
