/*
 * Two mutable flags, both false by default, for comment and rating validity.
 */
package com.melvevio.data.Models.comments

data class CommentReadyToBeSend(
    var commentValid: Boolean = false,
    var ratingValid: Boolean = false
)
