/*
 * Holds a client's profile strings and integer key, with ckey defaulting to -1.
 */
package com.melvevio.data.Models.recipe

data class Clientdata(
    val avatar: String = "",
    val ckey: Int = -1,
    val experience: String = "",
    val firstname: String = "",
    val lastname: String = "",
    val path: String = "",
    val speciality: String = ""
)
