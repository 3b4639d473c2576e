/*
 * Builds SHA-256 signatures for two GET requests, a recipe list and the home slider, and runs each
 * request on the IO dispatcher. Each signature hashes a token, the HTTP method, the request path,
 * a resource from Api.getResource and a secret, joined in that order, and the hash goes to
 * SERVICES_V2.
 */
package com.melvevio.data.remote.peding_services

import android.content.Context

import com.melvevio.data.Models.home.Slider.SliderHome
import com.melvevio.data.Models.pending_services.ListRecipes
import com.melvevio.framework.Api
import com.melvevio.framework.JSONManager
import com.melvevio.repository.SERVICES_V2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoteServicesV2(val repo: SERVICES_V2, val context: Context) {

    suspend fun fetchRecipeList(key: String, from: Int, to: Int): ListRecipes {
        return withContext(Dispatchers.IO) {
            val method = JSONManager.HTTPMethod.Get.toString()
            // For key "abc", from 0 and to 10 the path is "/v2/coleccion/abc/misrecetas/0/10/".
            val pathRequest = "/v2/coleccion/$key/misrecetas/$from/$to/"
            val pathResource = "recetas"
            val token = "YOUR_API_TOKEN"
            val stringSignature = token + method + pathRequest + Api.getResource(pathResource, "json") + "YOUR_SIGNATURE_SECRET"
            val header = Api.sha256(stringSignature)
            repo.getRecipeList(key, from, to, header = header)
        }
    }

    suspend fun fetchSlider(): SliderHome {
        return withContext(Dispatchers.IO) {
            val signature = with(StringBuilder()) {
                append("YOUR_API_TOKEN")
                // StringBuilder appends the enum's toString(), the same text that fetchRecipeList
                // stores in method.
                append(JSONManager.HTTPMethod.Get)
                append("/v2/slider/")
                append(Api.getResource("principal", "json"))
                append("YOUR_SIGNATURE_SECRET")
                Api.sha256(toString())
            }
            // The hash is passed here as root, while fetchRecipeList passes it as header.
            repo.getSlider(root = signature)
        }
    }
}
