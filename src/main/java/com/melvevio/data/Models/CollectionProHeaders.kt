package com.melvevio.data.Models

/**
 * Mutable holder for a header visibility flag, false by default, and a subtitle.
 */
data class CollectionProHeaders(
    var headerVisible: Boolean = false,
    var subTitle: String = ""
)
