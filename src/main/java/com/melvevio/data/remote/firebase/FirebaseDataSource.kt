/*
 * Suspends until the Firebase Messaging token task completes, then returns the token.
 */
package com.melvevio.data.remote.firebase

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await

class FirebaseDataSource {
    suspend fun idMessage () = FirebaseMessaging.getInstance().token.await()
}
