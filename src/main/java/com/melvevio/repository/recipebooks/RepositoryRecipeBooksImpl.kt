/*
 * Implements the recipe-book repository by passing each call unchanged to the remote data source
 * given in the constructor, with no caching, mapping or error handling of its own.
 */
package com.melvevio.repository.recipebooks

import com.melvevio.data.Models.PaymentFree
import com.melvevio.data.Models.recipebooks.RecipeBooks
import com.melvevio.data.remote.recipebooks.RemoteDataSourceRecipeBooks

class RepositoryRecipeBooksImpl(private val data : RemoteDataSourceRecipeBooks) : RepositoryRecipeBooks {
    override suspend fun getRecipeBook(page : Int): RecipeBooks {
        return data.getRecipeBooks(page)
    }

    override suspend fun registerBook(key: String, token: String): PaymentFree {
        return data.registerBook(key,token)
    }
}
