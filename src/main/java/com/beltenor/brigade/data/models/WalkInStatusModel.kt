/*
 * Gson maps the JSON key OpportunityList onto this list of opportunities.
 */
package com.beltenor.brigade.data.models

import com.google.gson.annotations.SerializedName

data class WalkInStatusModel(
    @SerializedName("OpportunityList")
    val opportunityList: List<Opportunity>
)
