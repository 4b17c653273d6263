/*
 * Pairs training and project data lists, and both lists are non-null.
 */
package com.beltenor.brigade.data.models

data class cpAppUsageRes(
    val trainingData: List<trainingData>,
    val projectData: List<projectData>,
)
