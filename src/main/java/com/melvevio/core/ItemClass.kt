package com.melvevio.core

/**
 * One row of GlobalAdapter: type "ad" is a banner, any other type carries a recipe in item.
 */
data class ItemClass(val type: String, val item: Any)
