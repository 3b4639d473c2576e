/*
 * Fetches and changes a client's profile, follows and collections through the remote web service,
 * running each request on the IO dispatcher. The token and language are read once when the object
 * is built, and every request uses those stored values unless the fields are reassigned. Follow
 * operations check login first and turn failures into exceptions; the plain reads return the
 * service result as is.
 */
package com.melvevio.data.remote.client

import android.content.Context
import com.melvevio.Aplication.EventException
import com.melvevio.Aplication.EventName
import com.melvevio.composite.Login
import com.melvevio.data.Models.client.Client
import com.melvevio.data.Models.client.CollectionsClient
import com.melvevio.data.Models.client.DelateClient
import com.melvevio.data.Models.follow.FollowClient
import com.melvevio.framework.LocaleHelper
import com.melvevio.repository.Gr_melvevio_V6
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClientRemoteDataSource(
    internal val webService: Gr_melvevio_V6,
    internal val context: Context
) {
    var token: String=""
    var language: String=""
    init {
        token= Login.getToken(context)
        language=LocaleHelper().getPersistedData(context,"es")
    }
    suspend fun deleteAccount():DelateClient{
        return withContext(Dispatchers.IO){
            webService.deleteAccount(token)
        }
    }
    suspend fun dataClient(key:String): Client{
        return withContext(Dispatchers.IO) {
            webService.getInfoClient(key,language)
        }
    }

    /**
     * Gives true only when logged in and the followed-chefs list holds an entry whose clave, as a
     * string, equals key; a null or empty list gives false.
     */
    suspend fun doIFollowThisChef(key:String):Boolean{
        return withContext(Dispatchers.IO) {
            if (Login.isLogged(context)) {
                val follow = webService.chefsIFollow(language,token)
                if (follow.payload.isNullOrEmpty())
                    return@withContext false
                for (payload in follow.payload) {
                    if (key == payload.clave.toString())
                        return@withContext true
                }
            }
            return@withContext false
        }
    }


    /**
     * The follow flag is the current state: true sends "stopfollowing" and false sends "follow".
     * When not logged in, EventException is thrown before any request.
     */
    suspend fun followClient(key:String, follow: Boolean):FollowClient{
        return withContext(Dispatchers.IO) {
            // An already followed chef gets unfollowed
            var s= "follow"
            if(follow){
                s= "stopfollowing"
            }
            if (!Login.isLogged(context)) {
               throw EventException(EventName.CLIENT_NOT_LOGGED)
            }
            var response= webService.followChef(language,token,key,s)
            // A status of "Error" becomes a plain Exception carrying the server's message.
            if (response.status=="Error") {
                throw Exception(response.message)
            }
            return@withContext response
        }
    }

    suspend fun getCollectionsClient(key:String,page:Int): CollectionsClient {
        return withContext(Dispatchers.IO) {
            webService.getCollectionClient(language,key,page)
        }
    }

}
