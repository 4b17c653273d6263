package unnamed

/**
 * Values kept by small int index; get gives null for an empty index.
 */
abstract class ArrayMapBase<T> : Iterable<T> {
    abstract fun size(): Int

    abstract operator fun set(index: Int, value: T)

    abstract operator fun get(index: Int): T?
}
