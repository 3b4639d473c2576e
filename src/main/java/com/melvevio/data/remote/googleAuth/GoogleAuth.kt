/*
 * Obtains a Google ID token through the Android Credential Manager and posts it, or a parse error
 * message, on two companion-object events. A call to signUp or getAccessGoogle builds a Google ID
 * request, optionally limited to accounts already authorized for the app, and launches the
 * credential call on the main dispatcher. handleResult posts only Google ID token credentials and
 * just logs other credential types. When a filtered request fails with a message containing "begin
 * sign in", the flow restarts once without the filter.
 */
package com.melvevio.data.remote.googleAuth

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.melvevio.ui.SingleLiveEvent
import com.renvovel.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GoogleAuth(
    private val activity: Activity,
    private val context: Context) {

    companion object {
        /**
         * Shared by every instance, so observers get the ID token without holding the GoogleAuth
         * that fetched it.
         */
        val clientTokenID = SingleLiveEvent<String>()
        val messageExceptionAuth = SingleLiveEvent<String>()
    }

    /**
     * Starts unfiltered, so the retry branch in getCredential never runs for this path.
     */
    fun signUp() {
        getAccessGoogle(false)
    }

    fun fetchDataUser(result: ActivityResult) {

    }

    fun getAccessGoogle(withFilter : Boolean = true){

        // Recorded before the request so the failure handler can tell whether this attempt was
        // filtered.
        filterApplied = withFilter
        val credentialManager = CredentialManager.create(context)

        val googleID: GetGoogleIdOption = GetGoogleIdOption.Builder()
            .setFilterByAuthorizedAccounts(withFilter)
            .setServerClientId(activity.getString(R.string.server_client_id))
            .build()

        val request: GetCredentialRequest = GetCredentialRequest.Builder()
            .addCredentialOption(googleID)
            .build()

        getCredential(credentialManager, request)
    }

    private var filterApplied = true

    private fun getCredential(credentialManager: CredentialManager, request: GetCredentialRequest) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val result = credentialManager.getCredential(context, request)
                handleResult(result)
            } catch (e: GetCredentialException) {
                Log.e("LoginGoogle", "Error $e")
                // Retry without the authorized-accounts filter
                if (filterApplied && e.message?.contains("begin sign in") == true)
                    // getAccessGoogle(false) clears filterApplied, so a second failure cannot
                    // trigger another retry.
                    getAccessGoogle(false)
            }
        }
    }

    private fun handleResult(result: GetCredentialResponse) {
        val credential = result.credential
        when (credential) {
            is CustomCredential -> {
                // createFrom reads the ID token out of the credential's data bundle, and only this
                // credential type reaches it.
                if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                    try {

                        val googleIdTokenCredential = GoogleIdTokenCredential
                            .createFrom(credential.data)

                        clientTokenID.postValue(googleIdTokenCredential.idToken)

                    } catch (e: GoogleIdTokenParsingException) {
                        Log.e("GoogleAuth", "Received an invalid google id token response", e)
                        // A parse failure surfaces as a message, with fixed text used when the
                        // exception carries none.
                        messageExceptionAuth.postValue(e.message ?: "Invalid Google ID token")
                    }
                } else {
                    // Catch any unrecognized custom credential type here.
                    Log.e("GoogleAuth", "Received an invalid google id token response ")
                }
            }
            else -> {
                // Catch any unrecognized credential type here.
                Log.e("TAG", "Unexpected type of credential")
            }
        }
    }
}
