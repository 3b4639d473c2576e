package com.melvevio.data.Models

/**
 * Pairs a list of Classification entries with device and language strings, all empty by default.
 */
data class ClassificationsHomeBlog(
    val classifications: List<Classification> = mutableListOf(),
    val device: String = "",
    val language: String = ""
)
