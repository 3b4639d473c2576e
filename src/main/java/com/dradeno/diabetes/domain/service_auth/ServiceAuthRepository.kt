/*
 * Declares the authentication operations callers can suspend on: email/password login, Google
 * token login and Google sign-up.
 */
package com.dradeno.diabetes.domain.service_auth

import com.melvevio.Aplication.EventException
import com.melvevio.data.Models.auth.AuthGoogle
import com.melvevio.data.Models.auth.NativeAuth

interface ServiceAuthRepository {
    @Throws(EventException::class)
    suspend fun nativeLogin(email: String, password: String): NativeAuth
    suspend fun loginGoogle(token: String): AuthGoogle
    suspend fun googleSignUp(body: String)
}
