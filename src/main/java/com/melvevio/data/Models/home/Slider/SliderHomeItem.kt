/*
 * Slider item whose fields all have defaults; link alone is nullable but still defaults to empty.
 */
package com.melvevio.data.Models.home.Slider

data class SliderHomeItem(
    val clave: String = "",
    val imagen: String = "",
    val link: String? = "",
    val tipo: String  = "",
    val title: String  = "",
    val single: Boolean  = false
)
