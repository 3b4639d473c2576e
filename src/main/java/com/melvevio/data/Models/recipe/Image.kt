/*
 * Links an image string to its key, client id and optional client details.
 */
package com.melvevio.data.Models.recipe

data class Image(
    val client: Int = -1,
    val clientdata: ClientdataX? = null,
    val ikey: Int = -1,
    val image: String = ""
)
