/*
 * Bundles descriptive text fields, client and key numbers, a list of Recipe entries and one Video.
 */
package com.melvevio.data.Models

/**
 * Only video has no default, so every construction must supply it.
 */
data class DetailRecipeCompilation(
    val client: Int = 1,
    val description: String = "",
    val device: String = "",
    val htmltitle: String = "",
    val image: String = "",
    val key: Int = 0,
    val keywords: String = "",
    val language: String = "",
    val link: String = "",
    val metadescription: String = "",
    val modificationdate: String = "",
    val name: String = "",
    val path: String = "",
    val recipes: List<Recipe> = ArrayList(),
    val video: Video
)
