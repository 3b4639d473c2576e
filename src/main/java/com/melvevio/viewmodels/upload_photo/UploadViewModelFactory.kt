/*
 * Creates ViewModels through reflection, passing every one the single UploadPhotoRepository held
 * by this factory.
 */
package com.melvevio.viewmodels.upload_photo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.melvevio.repository.upload_photo.UploadPhotoRepository

class UploadViewModelFactory(private val repo: UploadPhotoRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The class needs a public constructor whose only parameter is UploadPhotoRepository;
        // otherwise getConstructor throws NoSuchMethodException.
        return modelClass.getConstructor(UploadPhotoRepository::class.java).newInstance(repo)
    }
}
