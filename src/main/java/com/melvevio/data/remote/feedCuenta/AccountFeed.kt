/*
 * Fetches the account's collection and activity pages from the web service. Each call runs on the
 * IO dispatcher and sends the language value captured when the object is built.
 */
package com.melvevio.data.remote.feedCuenta

import android.content.Context
import com.melvevio.data.Models.feedCuenta.activity.Activity
import com.melvevio.data.Models.feedCuenta.collection.CollectionClient
import com.melvevio.framework.LocaleHelper
import com.melvevio.repository.Gr_melvevio_V6
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AccountFeed (private val webService : Gr_melvevio_V6, private val context: Context) {

    //Se puede modificar para un cambio dinamico
    var language = LocaleHelper().getPersistedData(context, "es")

    /**
     * Token and page pass through unchanged. Because language is a public var, changing it between
     * calls makes later requests use the new value.
     */
    suspend fun getCollectionClient(token : String, page: Int): CollectionClient = withContext(Dispatchers.IO){
        webService.getCollectionsClient (language, token, page)
    }

    suspend fun getClientActivity(token: String, page: Int) : Activity = withContext(Dispatchers.IO){
        webService.getClientActivity(language, token, page)
    }
}
