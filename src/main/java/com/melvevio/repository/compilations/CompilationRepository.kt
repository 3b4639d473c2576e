/*
 * Declares paged compilation listing, which defaults to page 1, order 1 and 12 items per page, and
 * a lookup of a single compilation by key and path.
 */
package com.melvevio.repository.compilations

import com.melvevio.data.Models.CompilationModels
import com.melvevio.data.Models.DetailRecipeCompilation

interface CompilationRepository {
    suspend fun getCompilations(page : Int = 1, order : Int = 1, quantity : Int = 12): CompilationModels

    suspend fun getRecipeCompilation(key: Int = 1, path:String = ""): DetailRecipeCompilation
}
