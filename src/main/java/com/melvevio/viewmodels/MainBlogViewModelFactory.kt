/*
 * Creates view models by reflection, passing the shared BlogRepository to a one-argument
 * constructor.
 */
package com.melvevio.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melvevio.repository.blog.BlogRepository

class MainBlogViewModelFactory(
    private val repo: BlogRepository
): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Throws NoSuchMethodException if modelClass lacks a public BlogRepository constructor.
        return modelClass.getConstructor(BlogRepository::class.java)
            .newInstance(repo)
    }
}
