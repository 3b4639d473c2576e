package com.melvevio.data.Models.client

// Property names mirror the JSON keys they are serialized under.
data class Payload(
    val c: String = "",
    val el: List<El> = ArrayList(),
    val n: String = "",
    val pa: String = "",
    val qt: Int = -1,
    val x: String = "",
)
