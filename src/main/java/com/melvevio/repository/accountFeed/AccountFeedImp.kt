/*
 * Implements the account-feed contract by forwarding each call, with token and page unchanged, to
 * the remote data source.
 */
package com.melvevio.repository.accountFeed

import com.melvevio.data.Models.feedCuenta.activity.Activity
import com.melvevio.data.Models.feedCuenta.collection.CollectionClient

/**
 * The data source is written with its full package path because its simple name, AccountFeed,
 * clashes with the interface implemented here.
 */
class AccountFeedImp (
    private val dataSource: com.melvevio.data.remote.feedCuenta.AccountFeed,
) : AccountFeed {

    override suspend fun getCollectionClient(token: String, page: Int): CollectionClient {
        return dataSource.getCollectionClient(token, page)
    }

    override suspend fun getClientActivity(token: String, page: Int): Activity {
        return dataSource.getClientActivity(token, page)
    }
}
