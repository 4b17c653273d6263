package com.beltenor.brigade.data.models

/** An item a filter list shows: its id and its display label. */
interface DisplayObj {
    val itemId: String
    val label: String
}
