/*
 * Holds one status string, which has no default and must always be given.
 */
package com.melvevio.data.Models.client

data class DelateClient(
    val status: String,
)
