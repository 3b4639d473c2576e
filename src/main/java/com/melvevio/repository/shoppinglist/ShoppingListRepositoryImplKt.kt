/*
 * Declares two file-private negative integer constants.
 */
package com.melvevio.repository.shoppinglist

private const val EXTRA_INGREDIENTS = -1

private const val DISCARDED_INGREDIENTS = -2
