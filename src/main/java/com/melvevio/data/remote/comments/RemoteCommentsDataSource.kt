/*
 * Wraps the web service's comment endpoints and runs each call on the IO dispatcher, using a token
 * and language read once at construction. Listing sends only the language. Reading the client's
 * own comment is skipped when there is no token. Posting checks the rating and text before any
 * request.
 */
package com.melvevio.data.remote.comments

import android.content.Context
import com.melvevio.Aplication.EventException
import com.melvevio.Aplication.EventName
import com.melvevio.composite.Login
import com.melvevio.data.Models.comments.CommentClient
import com.melvevio.data.Models.comments.ListCommentModel
import com.melvevio.data.Models.comments.PostComment
import com.melvevio.framework.LocaleHelper
import com.melvevio.repository.Gr_melvevio_V6
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoteCommentsDataSource(
  internal val webService: Gr_melvevio_V6,
  private val context: Context,
) {
    var token = String()
    var language = String()

    init {
        token = Login.getToken(context)
        language = LocaleHelper().getPersistedData(context, "es")
    }

  suspend fun getCommentList(key: String, page: Int = 1): ListCommentModel =
    withContext(Dispatchers.IO) {
      webService.getCommentsRecipe(language, key, page)
    }

  suspend fun getClientComment(key: String): CommentClient {
    // With an empty token no request is made, and a placeholder carrying this message is returned.
    if (token.isEmpty()) return CommentClient(message = "client not connected")
    return withContext(Dispatchers.IO) {
      webService.getCommentClient(language, token, key)
    }
  }

  suspend fun postComment(service: String, qualification: Int, key: String, comment: String): PostComment =
    withContext(Dispatchers.IO) {
      when  {
        // The rating is checked before the text, so a zero rating with an empty comment throws
        // INVALID_RATING. The exception propagates out of withContext to the caller.
        qualification == 0 -> throw EventException(EventName.INVALID_RATING)
        comment.isEmpty() -> throw EventException(EventName.COMMENT_EMPTY)
        else -> webService.postDataComment(language, token, service, qualification, key, comment)
      }
    }
}
