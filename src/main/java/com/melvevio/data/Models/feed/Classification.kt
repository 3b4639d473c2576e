/*
 * Holds one feed classification's text, images, link and paths; every field is nullable and
 * defaults to an empty string, or -1 for key, when omitted.
 */
package com.melvevio.data.Models.feed

data class Classification(
    val icon: String? = "",
    val image: String? = "",
    val imagepath: String? = "",
    val key: Int? = -1,
    val link: String? = "",
    val path: String? = "",
    val shorttitle: String? = "",
    val virtual: String? = ""
)
