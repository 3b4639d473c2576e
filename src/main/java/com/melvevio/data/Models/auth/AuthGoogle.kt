/*
 * Holds the fields of a social sign-in result as strings, each defaulting to empty, so missing
 * values still construct.
 */
package com.melvevio.data.Models.auth

data class AuthGoogle(
    val avatar : String="",
    val email: String="",
    val key: String="",
    val lastname: String="",
    val mailstatus: String="",
    val name: String="",
    val socialnetwork: String="",
    val status: String="",
    val token: String="",
    val message: String=""
)
