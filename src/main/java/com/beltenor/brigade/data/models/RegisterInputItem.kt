/*
 * Describes a registration payload whose properties Gson maps to JSON keys through SerializedName
 * annotations. Most keys repeat the property name, but gstin is read and written as "gst" and
 * reraDtoList as "reraDocumentDtoList". Renaming a property therefore leaves the JSON unchanged,
 * while editing a key string changes the wire format.
 */
package com.beltenor.brigade.data.models

import com.google.gson.annotations.SerializedName

/**
 * The fourteen properties from name through gstin are non-null; the eight from pan onward accept
 * null.
 */
data class RegisterInputItem(
    @SerializedName("name") val name: String,
    @SerializedName("companyName") val companyName: String,
    @SerializedName("address") val address: String,
    @SerializedName("streetAddress") val streetAddress: String,
    @SerializedName("state") val state: String,
    @SerializedName("city") val city: String,
    @SerializedName("pincode") val pincode: String,
    @SerializedName("country") val country: String,
    @SerializedName("email") val email: String,
    @SerializedName("mobileCountryCode") val mobileCountryCode: Int,
    @SerializedName("mobileNumber") val mobileNumber: String,
    @SerializedName("type") val type: String,
    @SerializedName("tds") val tds: String,
    @SerializedName("gst") val gstin: String,
    @SerializedName("pan") val pan: String?,
    @SerializedName("incorporationApplicable") val incorporationApplicable: Boolean?,
    @SerializedName("brokerType") val brokerType: String?,
    @SerializedName("residentialStatus") val residentialStatus: String?,
    @SerializedName("subregion") val subregion: String?,
    @SerializedName("microMarket") val microMarket: String?,
    @SerializedName("projectId") val projectId: Int?,
    @SerializedName("reraDocumentDtoList") val reraDtoList: List<reraDtoList>?
)
