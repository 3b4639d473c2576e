package com.melvevio.repository.suggested

import com.melvevio.data.Models.suggested.Suggested
import com.melvevio.data.remote.suggested.RemoteSuggestedDataSource

// Implementación de la interfaz SuggestedRepository
class SuggestedRepositoryImpl(
    val dataSource : RemoteSuggestedDataSource
) : SuggestedRepository {

    /**
     * Obtiene sugeridos por consulta.
     * @param q Consulta de búsqueda.
     * @return Suggested Lista de sugeridos basados en la consulta.
     */
    override suspend fun getSuggested(q: String): Suggested = dataSource.getSuggested(q)
}
