/*
 * Creates ViewModels on request, passing every one the same AccountFeed repository stored in this
 * factory.
 */
package com.melvevio.viewmodels.account_feed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.melvevio.repository.accountFeed.AccountFeed

class AccountFeedViewModelFactory(private val repo: AccountFeed) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Reflection needs a public constructor whose only parameter is AccountFeed; otherwise
        // NoSuchMethodException is thrown.
        return modelClass.getConstructor(AccountFeed::class.java).newInstance(repo)
    }
}
