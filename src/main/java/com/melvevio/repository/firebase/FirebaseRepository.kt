/*
 * Declares a suspending lookup of a messaging token as a string.
 */
package com.melvevio.repository.firebase

interface FirebaseRepository {
    suspend fun getIdMessageToken():String
}
