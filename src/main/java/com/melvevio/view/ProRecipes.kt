package com.melvevio.view

/**
 * Public top-level constant, usable from any file in the module.
 */
const val PRO_RECIPES = "a_pro_recipes"
