/*
 * Pairs a Collections result with a list of collection names.
 */
package com.melvevio.data.Models.recipe_actions

import java.util.ArrayList

data class CollectionAndArray(val listCollections: Collections,
                              val collectionNames: ArrayList<String>)
