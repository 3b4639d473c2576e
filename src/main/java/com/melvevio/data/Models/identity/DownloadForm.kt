/*
 * Carries a status, message and URL, each defaulting to empty.
 */
package com.melvevio.data.Models.identity

data class DownloadForm(
    val estatus: String = "",
    val mensaje: String = "",
    val url: String = ""
)
