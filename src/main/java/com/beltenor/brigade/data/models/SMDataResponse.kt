/*
 * An ArrayList of SMData whose overridden lookup and removal methods only delegate to ArrayList,
 * so behaviour stays unchanged.
 */
package com.beltenor.brigade.data.models

class SMDataResponse : ArrayList<SMData>() {
    /**
     * Matching uses data-class equality, so an entry counts only when both id and name are equal.
     */
    override fun contains(element: SMData): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: SMData): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: SMData): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: SMData): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): SMData {
        return super.removeAt(index)
    }
}
