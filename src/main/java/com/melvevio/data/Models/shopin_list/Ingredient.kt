package com.melvevio.data.Models.shopin_list

/**
 * active, checado and compoundname may be null. name is the only property that defaults to null,
 * and key and active default to -1 rather than zero.
 */
data class Ingredient (
    val active: Int? = -1,
    val checado: String? = "",
    val compoundname: String? = "",
    val name: String? = null,
    val ingredient: Int = 0,
    val key: Int = -1,
    val shoppinglistdetailingredient: Int = 0,
    val shoppinglistdetail: Int = 0
)
