package com.melvevio.viewmodels

/**
 * Private to this file; the two values must stay distinct.
 */
private const val recipes = 0
private const val aisles = 1
