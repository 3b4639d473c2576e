package com.melvevio.view

/**
 * File-private keys, visible only to code in this file.
 */
private const val M = "m"
private const val LINK = "link"
private const val KEY = "key"
private const val NAME = "name"
private const val ORIGIN = "origin"
private const val IMAGE = "image"
