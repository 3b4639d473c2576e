/*
 * Reply with a code and notice both defaulting to -1, plus text fields.
 */
package com.melvevio.data.Models.identity

data class NewsletterResponse (
    val code: Int = -1,
    val estatus: String = "",
    val mensaje: String = "",
    val notice: Int = -1
)
