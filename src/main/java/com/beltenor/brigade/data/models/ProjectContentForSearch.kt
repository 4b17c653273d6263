/*
 * Holds a project's id, name and logo.
 */
package com.beltenor.brigade.data.models

data class ProjectContentForSearch(
    val id: Int?,
    val projectName: String?,
    val projectLogo: String?
){
    /**
     * Shows only the name; a null name yields the text "null".
     */
    override fun toString(): String {
        return projectName.toString()
    }
}
