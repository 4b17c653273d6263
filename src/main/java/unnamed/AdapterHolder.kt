package unnamed

/** Holds the adapter the click listeners of a filter sheet share and may swap. */
class AdapterHolder<T> {
    @JvmField var value: T? = null
}
