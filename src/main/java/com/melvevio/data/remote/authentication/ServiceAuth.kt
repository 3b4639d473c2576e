/*
 * Wraps the web service's native and Google login calls, running each on the IO dispatcher and
 * returning the service's response unchanged.
 */
package com.melvevio.data.remote.authentication

import com.melvevio.data.Models.auth.AuthGoogle
import com.melvevio.data.Models.auth.NativeAuth
import com.melvevio.repository.Gr_melvevio_V6
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ServiceAuth(private val webService: Gr_melvevio_V6) {

    suspend fun nativeLogin(email: String, password: String): NativeAuth {
        // Switching to Dispatchers.IO keeps the blocking network call off the caller's thread, so
        // this can be called from the main thread.
        return withContext(Dispatchers.IO) {
            webService.loginNative(email, password)
        }
    }

    suspend fun loginGoogle(token: String): AuthGoogle {
        return withContext(Dispatchers.IO) {
            webService.loginGoogle(token)
        }
    }
}
