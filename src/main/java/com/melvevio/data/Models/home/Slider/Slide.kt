/*
 * One slide entry; each string defaults to empty and single defaults to false.
 */
package com.melvevio.data.Models.home.Slider

data class Slide(
    val clave: String  = "",
    val id: String = "",
    val imagen: String  = "",
    val link: String  = "",
    val tipo: String  = "",
    val single: Boolean  = false
)
