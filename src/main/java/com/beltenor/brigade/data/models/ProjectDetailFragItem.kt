/*
 * Immutable record of one project's details: gallery, plant and bullet-pair lists, RERA number and
 * site, images, rate, area, address, dates, construction status and numeric projectId.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable
import java.util.ArrayList

/**
 * Java serialization also writes every element of the three lists, so projectGalleries,
 * ProjectPlants and BulletPair instances must be Serializable or writing fails with
 * NotSerializableException.
 */
data class ProjectDetailFragItem(
    val urls: ArrayList<projectGalleries>,
    val projectPlants: ArrayList<ProjectPlants>?,
    val bulletPairs: ArrayList<BulletPair>,
    val projectLogo: String,
    val reraNumber: String,
    val reraWebsite: String,
    val websiteUrl: String?,
    val projectTitle: String,
    val projectDescription: String,
    val projectName: String,
    val disclaimer: String?,
    val projectBgImage: String?,
    val rate: String?,
    val area: String?,
    val apartment: String?,
    val apartmentTypeNames: String?,
    val customApartmentTypes: String?,
    val address: String?,
    val createdOn: String?,
    val possessionDate: String?,
    val tower: String?,
    val constructionStatus: Int?,
    val projectId: Int,
    val status: String?
): Serializable
