/*
 * Immutable holder for a classification entry; children has no default and must always be passed,
 * while url_image alone is mutable and may be null.
 */
package com.melvevio.data.Models

data class Classification(
    val children : List<Any>,
    val htmltitle: String = "",
    val key: Int = 0,
    val link: String = "",
    val name: String = "",
    val numberarticles: Int = 0,
    val numberclassifications: Int = 0,
    val order: Int = 0,
    val path: String = "",
    var url_image: String? = ""
)
