/*
 * Holds a native login result; code defaults to -1 and the strings default to empty.
 */
package com.melvevio.data.Models.auth

data class NativeAuth(
    val clientid: String="",
    val status: String="",
    val token: String="",
    val code:Int =-1,
    val message: String=""
)
