/*
 * Request body for a newsletter signup; Gson writes each field under its annotated name, and
 * device defaults to "android".
 */
package com.melvevio.data.Models.identity

import com.google.gson.annotations.SerializedName

data class NewsletterBody (
    @SerializedName("language")
    val language: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("device")
    val device: String = "android"
        )
