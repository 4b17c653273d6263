package unnamed

abstract class AttributeOwner<K, T> : AttributeMapBase<K, T>() {
    @JvmField
    var attributes: ArrayMapBase<T> = EmptyAttributeMap.instance as ArrayMapBase<T>

    final override fun getAttributes(): ArrayMapBase<T> {
        return attributes
    }
}
