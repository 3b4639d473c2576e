/*
 * Builds ViewModels for ViewModelProvider, giving every one the same CommentsRepository stored
 * here.
 */
package com.melvevio.viewmodels.comments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.melvevio.repository.comments.CommentsRepository

class CommentsFactoryViewModel(private val repo: CommentsRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // getConstructor matches the exact parameter type, so the class needs a public
        // (CommentsRepository) constructor.
        return modelClass.getConstructor(CommentsRepository::class.java).newInstance(repo)
    }
}
