/*
 * Pairs an Int clave, defaulting to -1, with nombre defaulting empty.
 */
package com.melvevio.data.Models.recipe_actions

data class Payload(val clave: Int=-1,
              val nombre: String="")
