/*
 * Serializable holder of two nullable ArrayLists of ProjectGalleryData; serializing succeeds only
 * if those elements are serializable too.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable
import java.util.ArrayList

data class ConstructionItem(
    val constructionImgList: ArrayList<ProjectGalleryData>?,
    val constructionVidList: ArrayList<ProjectGalleryData>?
) : Serializable
