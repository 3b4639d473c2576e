/*
 * Declares suspending calls that fetch a client's paged collections and activity feed, each
 * authorised by a token string.
 */
package com.melvevio.repository.accountFeed

import com.melvevio.data.Models.feedCuenta.activity.Activity
import com.melvevio.data.Models.feedCuenta.collection.CollectionClient

interface AccountFeed {
    suspend fun getCollectionClient(token:String, page : Int): CollectionClient
    suspend fun getClientActivity(token:String, page : Int): Activity
}
