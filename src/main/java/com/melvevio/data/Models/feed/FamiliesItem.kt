/*
 * Holds one feed family and its nested Classification list; only classifications must be passed,
 * and the other fields default to empty strings or -1 counts.
 */
package com.melvevio.data.Models.feed

/**
 * Only metadescripcion accepts null here, unlike Classification, where every field does.
 */
data class FamiliesItem(
    val classifications: List<Classification>,
    val description: String = "",
    val device: String = "",
    val h1title: String = "",
    val htmltitle: String = "",
    val icon: String = "",
    val image: String = "",
    val imagepath: String = "",
    val key: String = "",
    val language: String = "",
    val link: String = "",
    val metadescripcion: String? = "",
    val path: String = "",
    val quantityclassifications: Int = -1,
    val quantityrecipes: Int = -1,
    val shorttitle: String = ""
)
