package com.melvevio.data.Models.client

// Property names mirror the JSON keys they are serialized under.
data class El(
    val c: Int = -1,
    val i: String = "",
    val ip: String = "",
)
