/*
 * One entry of ListCommentModel's payload list, pairing the comment with its Client author.
 */
package com.melvevio.data.Models.comments

data class Payload(
    val client: Client,
    val comment: String,
    val datestr: String,
    val key: Int,
    val prating: String,
    val qualification: Int
)
