/*
 * Implements the client repository as a direct pass-through to ClientRemoteDataSource. Every
 * method forwards its arguments unchanged and returns the source's result, so failures raised
 * there propagate to the caller.
 */
package com.melvevio.repository.client

import com.melvevio.data.Models.client.Client
import com.melvevio.data.Models.client.CollectionsClient
import com.melvevio.data.Models.client.DelateClient
import com.melvevio.data.Models.follow.FollowClient
import com.melvevio.data.remote.client.ClientRemoteDataSource

class ClientRepositoryImpl (
    private val data: ClientRemoteDataSource
): ClientRepository {

    /**
     * Members appear in a different order from the interface; Kotlin matches overrides by
     * signature, so their order here has no effect.
     */
    override suspend fun deleteAccount(): DelateClient {
        return data.deleteAccount()
    }

    override suspend fun dataClient(key: String): Client {
        return data.dataClient(key)
    }

    override suspend fun doIFollowThisChef(key: String): Boolean {
        return data.doIFollowThisChef(key)
    }

    /**
     * The follow flag is forwarded as given; the effect of true versus false is decided by the
     * data source.
     */
    override suspend fun followClient(key: String, follow: Boolean): FollowClient {
        return data.followClient(key, follow)
    }

    override suspend fun getCollectionsClient(key: String, page: Int): CollectionsClient {
        return data.getCollectionsClient(key, page)
    }
}
