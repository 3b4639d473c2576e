/*
 * Describes who wrote a comment, as nested inside each Payload.
 */
package com.melvevio.data.Models.comments

data class Client(
    val avatar: String,
    val key: Int,
    val lastname: String,
    val name: String
)
