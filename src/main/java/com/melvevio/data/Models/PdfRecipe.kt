/*
 * Pairs a nullable File with a nullable Uri; both are var, so equality changes when they are
 * reassigned.
 */
package com.melvevio.data.Models

import android.net.Uri
import java.io.File

data class PdfRecipe constructor(var file: File?, var uri:Uri?) {}
