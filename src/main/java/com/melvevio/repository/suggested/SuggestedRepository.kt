package com.melvevio.repository.suggested

import com.melvevio.data.Models.suggested.Suggested

// Interfaz para el repositorio de sugeridos
interface SuggestedRepository {
    // Función para obtener sugeridos por consulta
    suspend fun getSuggested(q: String): Suggested
}
