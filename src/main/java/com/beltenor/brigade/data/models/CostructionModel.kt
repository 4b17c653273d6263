package com.beltenor.brigade.data.models

/** A project's construction-progress albums. */
data class CostructionModel(
    val construction: ArrayList<ConstructionProgressModel>?
)
