package com.melvevio.data.Models

/**
 * Holds one page of CompilationPayload items with key, type and a more flag; page, quantity, time
 * and total default to 1.
 */
data class CompilationModels(
    val key: String = "",
    val more: Boolean = false,
    val page: Int = 1,
    val payload: List<CompilationPayload> = mutableListOf(),
    val quantity: Int = 1,
    val time: Int = 1,
    val total: Int = 1,
    val type: String = ""
)
