/*
 * Mutable holder of a nullable File, String key and Uri, any of which may be null.
 */
package com.melvevio.data.Models

import android.net.Uri
import java.io.File

data class RecipeBookModel(var file: File?, var key: String?, var uri: Uri?)
