package com.melvevio.core

/**
 * The state of a request as observers see it: loading, its data, or the exception that ended it.
 */
sealed class Resource<out T> {
    class Loading<out T> : Resource<T>()
    data class Success<out T>(val data: T) : Resource<T>()
    data class Failure<out T>(val exepcion: Exception) : Resource<T>()
}
