/*
 * Carries message, status and trx strings, each empty unless supplied.
 */
package com.melvevio.data.Models

data class GenerateCode(
    val message: String = "",
    val status: String = "",
    val trx: String = ""
)
