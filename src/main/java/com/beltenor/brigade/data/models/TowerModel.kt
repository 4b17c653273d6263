package com.beltenor.brigade.data.models

/** A project's towers (plants). */
data class TowerModel(
    val data: ArrayList<ProjectPlants>?
)
