/*
 * Declares suspending calls that list, read and post comments for an item identified by key.
 */
package com.melvevio.repository.comments

import com.melvevio.data.Models.comments.CommentClient
import com.melvevio.data.Models.comments.ListCommentModel
import com.melvevio.data.Models.comments.PostComment

interface CommentsRepository {
    suspend fun getListComment(key:String, page: Int = 1): ListCommentModel

    suspend fun getClientComment(key: String): CommentClient

    /**
     * The defaults are service "insert", qualification 0 and empty comment text, so a caller only
     * has to supply the key.
     */
    suspend fun postComment(service:String = "insert", qualification: Int = 0, key: String, comment: String = ""):PostComment
}
