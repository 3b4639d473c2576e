/*
 * Fulfils the compilation repository by forwarding to CompilationDataSource without changing any
 * paging or lookup argument.
 */
package com.melvevio.repository.compilations

import com.melvevio.data.Models.CompilationModels
import com.melvevio.data.Models.DetailRecipeCompilation
import com.melvevio.data.remote.compilation.CompilationDataSource

class CompilationRepositoryImpl (
    private val dataSource: CompilationDataSource
) : CompilationRepository {

    override suspend fun getCompilations(
        page: Int,
        order: Int,
        quantity: Int
    ): CompilationModels {
        // With all defaults, a bare call requests page 1, order 1 and 12 items.
        return dataSource.getCompilations(page, order, quantity)
    }

    override suspend fun getRecipeCompilation(
        key: Int,
        path: String
    ): DetailRecipeCompilation {
        // The detail is fetched through getCompilationRecipe using both key and path; when
        // omitted, they default to 1 and an empty path.
        return dataSource.getCompilationRecipe(key, path)
    }


}
