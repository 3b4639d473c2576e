/*
 * Holds an Int payload, status, trx, and a nullable message, all defaulted.
 */
package com.melvevio.data.Models.recipe_actions

data class FavoriteModel(val payload: Int = 0,
                         val status: String = "",
                         val trx: String = "",
                         val message:String?=""
) {

}
