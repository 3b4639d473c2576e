/*
 * Holds the shopping-list data shapes: list rows, a list summary with its ingredient history, and
 * the response and payload shapes for aisles, added recipes, ingredient actions and recipes. A row
 * becomes a header or an ingredient row by a chained call after it is built. The wrapper class has
 * no state of its own.
 */
package com.melvevio.data.Models

class ShoppingListModels {

    data class ShoppingList(val result: List<ShoppingElement> = listOf())
    /**
     * A row has no default for ingredient or visible, so callers must always pass both.
     */
    data class ShoppingElement(val image: String? = "",
                               val title: String? = "",
                               var ingredient: Ingredient?,
                               var key: Int = -1,  // key list ingredients
                               var visible: Boolean
                                ) {
    /**
     * These flags live in the body rather than the constructor, so equals, hashCode and copy
     * ignore them, and a copy starts with both set to false.
     */
    var isHeaderTitle: Boolean = false
    var isIngredient: Boolean = false

    /**
     * Sets the header flag and returns this same instance, so it can be chained onto the
     * constructor, as in ShoppingElement(...).title(). It never clears isIngredient, so calling
     * both methods leaves both flags true.
     */
    fun title(): ShoppingElement {
        this.isHeaderTitle = true
        return this
    }

    fun ingredient(): ShoppingElement {
        this.isIngredient = true
        return this
    }
    }

    /**
     * key defaults to 0 while keyrecipe defaults to -1.
     */
    data class ShoppingElementList(
        val name: String = "",
        val image: String? = "",
        val key: Int = 0,
        var listIngredients: List<ShoppingListModels.Ingredient> = listOf(),  // history of all the ingredients
        val keyrecipe: Int? = -1
    )

    data class ResponseAisle(val payload: PayloadAisle, val status:String, val trx:String, val error:String?)
    data class PayloadAisle(val aisles:List<Aisle>, val chef:Int, val clave:Int, val creacion:String, val nombre:String, val orden:Int, val tipo: Int )
    data class Aisle(val aisle:Int,val ingredients:List<Ingredient>)

    /**
     * Reuses the aisle payload shape and adds an optional message.
     */
    data class ResponseAddRecipe(val payload: PayloadAisle, val status:String, val trx:String, val error:String?, val message:String?)

    data class ResponseActionIngredient(val trx:Int,val status:String, val payload: Boolean, var message: String? = "")

    /**
     * Every field has a default, so an Ingredient can be built with only some of its fields set.
     */
    data class Ingredient(val active:Int? =0,
                          val compoundname:String? = "",
                          val ingredient:Int? =0,
                          val key:Int? =0,
                          val keyaisle:Int? = -1,
                          val name:String? = "",
                          val nameaisle:String? = "",
                          val shoppinglistdetail:Int =0,
                          val shoppinglistdetailingredient:Int? = 0,
                          val activo:Int? = 0,
                          val clave:Int? = 0,
                          val ingrediente:Int? =0,
                          val listasuper:Int? =0,
                          val listasuperdetalle:Int? = 0,
                          val nombre:String? ="",
                          val orden:Int? =0
                          )


    data class ResponseRecipe(val payload: PayloadRecipe, val status:String, val trx:String)
    data class PayloadRecipe( val chef:Int, val clave:Int, val creacion:String, val nombre:String, val orden:Int, val recipes:Recipe, val tipo: Int)
    /**
     * ingredients is a non-null String, while ingredientes holds the parsed list and may be null.
     */
    data class Recipe(
            val clave:Int?,
            val ingredientes:List<Ingrediente>?,
            val listasuper:Int?,
            val orden:Int?,
            val receta:Int?,
            val extra:String?,
            val ingredients:String,
            val key:String?,
            val name:String?
    )
    /**
     * listasuper and nombre are typed Any, so readers must cast them before use.
     */
    data class Ingrediente(val activo:Int, val clave:Int, val ingrediente:Int, val listasuper:Any, val listasuperdetalle:Int, val nombre:Any, val orden:Int)

}
