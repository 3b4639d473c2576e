/*
 * Every field has a default, so an instance can be built with no arguments and no slides.
 */
package com.melvevio.data.Models.home.Slider

data class GallerySlider(
    val container: String = "",
    val device: String = "",
    val key: String = "",
    val language: String = "",
    val slides: List<Slide> = ArrayList()
)
