/*
 * Validates email and password locally, then hands login calls to the remote ServiceAuth source,
 * so invalid input fails with an EventException before any network call.
 */
package com.dradeno.diabetes.domain.service_auth

import android.util.Patterns
import com.melvevio.Aplication.EventException
import com.melvevio.Aplication.EventName
import com.melvevio.data.Models.auth.AuthGoogle
import com.melvevio.data.Models.auth.NativeAuth
import com.melvevio.data.remote.authentication.ServiceAuth

class ServiceAuthRepositoryImpl(private val source: ServiceAuth): ServiceAuthRepository {
    @Throws(EventException::class)
    override suspend fun nativeLogin(email: String, password: String): NativeAuth {
        // Order matters: an empty email reports EMAIL_EMPTY rather than INVALID_EMAIL, and the
        // password is checked only after the email passes.
        if(email.isEmpty()){
            throw EventException(EventName.EMAIL_EMPTY)
        }
        if(!Patterns.EMAIL_ADDRESS.matcher(email).matches()){
            throw EventException(EventName.INVALID_EMAIL)
        }
        if(password.isEmpty()){
            throw EventException(EventName.EMPTY_PASSWORD)
        }

        return source.nativeLogin(email, password)
    }

    override suspend fun loginGoogle(token: String): AuthGoogle {
       return source.loginGoogle(token)
    }

    override suspend fun googleSignUp(body: String) {
    }
}
