/*
 * The three states an ingredient can take: discard, delete or check.
 */
package com.melvevio.Aplication

enum class IngredientStatus {
    DISCARD,
    DELETE,
    CHECK
}
