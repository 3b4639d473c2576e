/*
 * Holds a client's profile text, social links and counters as an immutable value, with a default
 * for every property.
 */
package com.melvevio.data.Models.client

data class Client(
    val avatar: String="",
    val bgimage: String="",
    val color: String="",
    val especialidad: String="",
    val experiencia: String="",
    val facebook: String="",
    val firstname: String="",
    val instagram: String="",
    val key: Int=-1,
    val lastname: String="",
    val path: String="",
    val quantitycollections: Int=-1,
    val quantityfollowers: Int=-1,
    val quantityfollowing: Int=-1,
    val quantityrecipes: Int=-1,
    val quantitytips: Int=-1,
    val rid: String="",
    val twitter: String=""
)
