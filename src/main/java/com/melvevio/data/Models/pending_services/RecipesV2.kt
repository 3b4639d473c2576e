/*
 * Holds one record's fields as an immutable value; as a data class it gets generated equals,
 * hashCode, toString, copy and componentN functions over every constructor property.
 */
package com.melvevio.data.Models.pending_services

/**
 * Only chefdata lacks a default, so it is the one argument a caller must pass. Omitted Int fields
 * become 0, String fields "", rating 0.0 and video false. Equality compares every property,
 * including chefdata.
 */
data class RecipesV2(
    val cantidadimagenes: Int=0,
    val chef: Int=0,
    val chefdata: Chefdata,
    val clasificacion: Int=0,
    val clave: Int=0,
    val creacion: String="",
    val descripcion: String="",
    val dificultad: Int=0,
    val display: Int=0,
    val estatus: Int=0,
    val extra1: String="",
    val extra2: String="",
    val favoritos: String="",
    val hotwords: String="",
    val htmltitle: String="",
    val imagen: String="",
    val isotiempo: String="",
    val link: String="",
    val mescreacion: String="",
    val metadescripcion: String="",
    val nombre: String="",
    val nombreclasificacion: String="",
    val porciones: Int=0,
    val prating: String="",
    val presentacion: String="",
    val rating: Double=0.0,
    val review: Int=0,
    val ruta: String="",
    val rutaclasificacion: String="",
    val textodificultad: String="",
    val textoporciones: String="",
    val textotiempo: String="",
    val textotiempococc: String="",
    val textotiempocorto: String="",
    val textotiempoprep: String="",
    val tiempo: Int=0,
    val tiempococcion: Int=0,
    val tips: String="",
    val tiraimagen: String="",
    val tituloh1: String="",
    val txtporciones: String="",
    val video: Boolean=false
)
