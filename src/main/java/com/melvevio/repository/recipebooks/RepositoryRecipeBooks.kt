/*
 * Declares suspend operations to fetch one page of recipe books and to register a book.
 */
package com.melvevio.repository.recipebooks

import com.melvevio.data.Models.PaymentFree
import com.melvevio.data.Models.recipebooks.RecipeBooks

interface RepositoryRecipeBooks {
    suspend fun getRecipeBook(page : Int) : RecipeBooks
    suspend fun registerBook(key : String, token: String): PaymentFree
}
