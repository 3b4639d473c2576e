/*
 * Holds two string values, each empty unless given.
 */
package com.melvevio.data.Models.recipe

data class Bc(
    val n: String = "",
    val p: String = ""
)
