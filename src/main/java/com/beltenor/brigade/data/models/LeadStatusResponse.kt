/*
 * Holds a list of status models; equality compares the lists element by element.
 */
package com.beltenor.brigade.data.models

data class LeadStatusResponse(val leadStatusList: List<LeadStatusModel>)
