/*
 * Wraps a list of Payload entries with the response's status and transaction fields.
 */
package com.melvevio.data.Models.follow

data class IFollow(
    val payload: List<Payload>,
    val status: String,
    val trx: String
)
