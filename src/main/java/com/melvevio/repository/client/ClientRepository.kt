/*
 * Declares suspending operations on a client identified by a string key: reading the profile,
 * paged collections, follow state and follow changes, and deleting the account.
 */
package com.melvevio.repository.client

import com.melvevio.data.Models.client.Client
import com.melvevio.data.Models.client.CollectionsClient
import com.melvevio.data.Models.client.DelateClient
import com.melvevio.data.Models.follow.FollowClient

interface ClientRepository {
    suspend fun dataClient(key: String): Client

    suspend fun doIFollowThisChef(key: String): Boolean

    suspend fun getCollectionsClient(key : String, page: Int):CollectionsClient

    suspend fun followClient(key: String, follow : Boolean): FollowClient

    /**
     * This call takes no key, so the data source decides which account is deleted.
     */
    suspend fun deleteAccount(): DelateClient
}
