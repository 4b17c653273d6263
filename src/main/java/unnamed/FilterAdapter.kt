package unnamed

/** Holds one value that a listener created earlier reads later (a shared, settable reference). */
class FilterAdapter<T> {
    @JvmField var value: T? = null

    var holder: T?
        get() = value
        set(v) { value = v }
}
