package unnamed

import kotlin.collections.AbstractIterator

/**
 * An [ArrayMapBase] that grows as required.
 */
class GrowableArrayMap<T : Any> : ArrayMapBase<T>() {
    var items = arrayOfNulls<Any>(20)
    var count =  0

    override fun size(): Int {
        return count
    }

    /**
     * count tracks filled slots, so overwriting a filled index leaves it unchanged. Capacity
     * doubles until the index fits, for example 20 to 40.
     */
    override operator fun set(index: Int, value: T) {
        while (items.size <= index) {
            items = items.copyOf(items.size * 2)
        }
        if (items[index] == null) {
            count++
        }
        items[index] = value
    }

    override operator fun get(index: Int): T? {
        // An index past capacity gives null instead of throwing.
        return if (index in items.indices) items[index] as T else null
    }

    /**
     * Values come out in index order, and null slots are skipped.
     */
    override fun iterator(): Iterator<T> {
        return object : AbstractIterator<T>() {
            var index = -1
            override fun computeNext() {
                // skip empty slots
                do {
                    index++
                } while (index < items.size && items[index] == null)
                if (index >= items.size) {
                    done()
                } else {
                    setNext(items[index] as T)
                }
            }
        }
    }
}
