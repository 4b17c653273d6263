/*
 * Describes one loan record with mutable fields; only amountEarned, id, vendorId, updatedBy and
 * updatedOn are non-null, so these must always hold a value.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class LoanApplication(
    var amountEarned: Int,
    var createdBy: Int?,
    var createdOn: String?,
    var loanAmount: Int?,
    var lsqId: String?,
    var leadName: String?,
    var projectName: String?,
    var productType: String?,
    var status: String?,
    var statusReason: String?,
    var id: Int,
    var vendorId: Int,
    var updatedBy: Int,
    var updatedOn: String
) : Serializable
