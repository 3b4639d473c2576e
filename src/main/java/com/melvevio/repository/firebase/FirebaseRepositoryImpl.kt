/*
 * Returns the data source's idMessage result unchanged, with no caching between calls.
 */
package com.melvevio.repository.firebase

import com.melvevio.data.remote.firebase.FirebaseDataSource

class FirebaseRepositoryImpl( private val repo : FirebaseDataSource):FirebaseRepository {
    override suspend fun getIdMessageToken(): String {
        return repo.idMessage()
    }

}
