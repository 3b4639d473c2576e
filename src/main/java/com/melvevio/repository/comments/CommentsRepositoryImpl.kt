/*
 * Implements the comments repository by forwarding to RemoteCommentsDataSource. Any defaults from
 * the interface are already filled in before these overrides run.
 */
package com.melvevio.repository.comments

import com.melvevio.data.Models.comments.CommentClient
import com.melvevio.data.Models.comments.ListCommentModel
import com.melvevio.data.Models.comments.PostComment
import com.melvevio.data.remote.comments.RemoteCommentsDataSource

class CommentsRepositoryImpl (
    private val data: RemoteCommentsDataSource
): CommentsRepository {
    override suspend fun getListComment(key: String, page: Int): ListCommentModel {
        return data.getCommentList(key, page)
    }

    override suspend fun getClientComment(key: String): CommentClient {
        return data.getClientComment(key)
    }

    /**
     * Arguments are passed by position. Because service, key and comment are all Strings, a
     * mismatch in parameter order between this call and the data source would compile without
     * error.
     */
    override suspend fun postComment(
        service:String, qualification: Int, key: String, comment: String
    ): PostComment {
        return data.postComment(
            service, qualification, key, comment
        )
    }
}
