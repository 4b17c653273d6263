package com.beltenor.brigade.utils

import androidx.lifecycle.Observer

/** Hands each value the observed LiveData delivers on owner's screen to block. */
class StateObserver<T>(private val owner: Any, private val block: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) = block(value)
}
