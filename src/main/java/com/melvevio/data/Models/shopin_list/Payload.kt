/*
 * Holds one shopping-list entry's keys, names, image and ingredients; every field is nullable, and
 * aisle alone defaults to null rather than -1 or empty.
 */
package com.melvevio.data.Models.shopin_list

data class Payload(
    val extra: String? = "",
    val image: String? = "",
    val ingredients: List<Ingredient>? = ArrayList(),
    val key: Int? = -1,
    val keyrecipe : Int? = -1,
    val name: String? = "",
    val nameaisle: String? = "",
    val aisle: Int? = null,
    val path: String? = "",
    val shoppinglistdetail: Int? = -1
)
