package com.melvevio.data.Models

/**
 * Holds message, status, code, level and trx strings, levelup and usefor integers defaulting to
 * -1, and a list of Recommended items.
 */
data class ClubModels(
    val message: String = "",
    val status: String = "",
    val code: String = "",
    val level: String = "",
    val levelup: Int = -1,
    val usefor: Int = -1,
    val payload: List<Recommended> = mutableListOf(),
    val trx: String = ""

)
