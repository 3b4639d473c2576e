/*
 * Turns a list of recipes into org.json structures, going from the list to each recipe and then to
 * its chef record. ListRecipes is an ArrayList of RecipesV2 with no added members, so it keeps
 * insertion order and allows duplicates. The array conversion calls the recipe conversion for each
 * element, and that calls the chef conversion. The result is one JSONObject per recipe, with the
 * chef nested as a child object. No state is shared, and each call builds new objects.
 */
package com.melvevio.data.Models.pending_services

import org.json.JSONArray
import org.json.JSONObject

class ListRecipes: ArrayList<RecipesV2>(){

}

/**
 * Array order matches list order, and an empty list gives an empty JSONArray.
 */
fun ListRecipes.toJSONArray(): JSONArray {
    val result = JSONArray()
    for (rec in this) {
        result.put(rec.toJSON())
    }
    return result
}

fun RecipesV2.toJSON(): JSONObject {
    val obj = JSONObject()
    obj.put("cantidadimagenes", cantidadimagenes)
    obj.put("chef", chef)
    // The chef is stored as a nested JSON object, not a string, so readers find the chef fields
    // under this key.
    obj.put("chefdata", chefdata.toJSON())
    obj.put("clasificacion", clasificacion)
    obj.put("clave", clave)
    obj.put("creacion", creacion)
    obj.put("descripcion", descripcion)
    obj.put("dificultad", dificultad)
    obj.put("display", display)
    obj.put("estatus", estatus)
    obj.put("extra1", extra1)
    obj.put("extra2", extra2)
    obj.put("favoritos", favoritos)
    obj.put("hotwords", hotwords)
    obj.put("htmltitle", htmltitle)
    obj.put("imagen", imagen)
    obj.put("isotiempo", isotiempo)
    obj.put("link", link)
    obj.put("mescreacion", mescreacion)
    obj.put("metadescripcion", metadescripcion)
    obj.put("nombre", nombre)
    obj.put("nombreclasificacion", nombreclasificacion)
    obj.put("porciones", porciones)
    obj.put("prating", prating)
    obj.put("presentacion", presentacion)
    obj.put("rating", rating)
    obj.put("review", review)
    obj.put("ruta", ruta)
    obj.put("rutaclasificacion", rutaclasificacion)
    obj.put("textodificultad", textodificultad)
    obj.put("textoporciones", textoporciones)
    obj.put("textotiempo", textotiempo)
    obj.put("textotiempococc", textotiempococc)
    obj.put("textotiempocorto", textotiempocorto)
    obj.put("textotiempoprep", textotiempoprep)
    obj.put("tiempo", tiempo)
    obj.put("tiempococcion", tiempococcion)
    obj.put("tips", tips)
    obj.put("tiraimagen", tiraimagen)
    obj.put("tituloh1", tituloh1)
    obj.put("txtporciones", txtporciones)
    obj.put("video", video)


    return obj
}

fun Chefdata.toJSON(): JSONObject {
    val obj = JSONObject()

    obj.put("apellido",  apellido)
    obj.put("avatar",  avatar)
    obj.put("cantidadrecetas",  cantidadrecetas)
    obj.put("nivel",  nivel)
    obj.put("nombre",  nombre)
    obj.put("rid",  rid)
    obj.put("ruta",  ruta)

    return obj
}
