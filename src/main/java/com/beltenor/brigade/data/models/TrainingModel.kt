/*
 * Pairs a list of trainings with a separately reported total record count.
 */
package com.beltenor.brigade.data.models

import java.util.ArrayList

data class TrainingModel(val trainingList: ArrayList<Training>, val totalRecords:Int)
