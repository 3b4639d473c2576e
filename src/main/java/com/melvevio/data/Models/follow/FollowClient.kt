/*
 * Immutable record of one follow response: identifiers, mode, status, transaction and message.
 */
package com.melvevio.data.Models.follow

data class FollowClient (
    val chefnombre: String,
    val claveseguido: Int,
    val mode: Int,
    val status: String,
    val trx: String,
    val message: String
)
