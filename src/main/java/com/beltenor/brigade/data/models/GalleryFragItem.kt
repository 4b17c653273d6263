/*
 * Serializable pair of nullable projectGalleries lists, kept apart as floor-type image and video
 * entries.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable
import java.util.ArrayList

data class GalleryFragItem(
    val floorTypeImgList:ArrayList<projectGalleries>?,
    val floorTypeVidList:ArrayList<projectGalleries>?

):Serializable
