package com.melvevio.adapter.home

import com.melvevio.view.Main

/**
 * Spacing of the horizontal category gallery of the home: the same as the galleries of Main
 * (space after each item, double space before the first).
 */
class CategoriesDecoration(space: Int) : Main.HomeScrollGalleryDecoration(space)
