/*
 * Supplies pro-club data. The two suspend calls pass a token and a language code to the web
 * service; both values are read once, when the object is built. getNextLevel turns a level name
 * into a LevelColor stored under the key "info".
 */
package com.melvevio.data.remote.clubpro

import android.content.Context
import com.melvevio.composite.Login
import com.melvevio.data.Models.ClubModels
import com.melvevio.data.Models.GenerateCode
import com.melvevio.data.Models.LevelColor
import com.melvevio.framework.LocaleHelper
import com.melvevio.repository.Gr_melvevio_V6
import com.renvovel.R

class ClubDataSource(
  private val webService: Gr_melvevio_V6,
  private val context: Context
) {
  /**
   * Set only in init, so a login or locale change after construction does not reach later requests
   * unless these fields are reassigned.
   */
  var token = String()
  var language = String()

  init {
    token = Login.getToken(context)
    language = LocaleHelper().getPersistedData(context, "es")
  }

  suspend fun getDataClubKiwi(service: String): ClubModels = webService.getInfoAndRecommendedProClub(language, token, service)

  suspend fun generateCode(): GenerateCode = webService.generateCodeProClub(language, token)

  fun getNextLevel(level: String): Map<String, LevelColor> {
    // Matching ignores case. "Oro" gives the gold colour with diamond as the next level.
    // "diamante" uses diamond for both the next and current level. "rookie" and any other name are
    // not visible, and other names get an empty next level.
    return mapOf("info" to when (level.toLowerCase()) {
      "plata" -> LevelColor(
            R.color.start_silver,
            context.getString(R.string.level_gold),
            true,
            context.getString(R.string.level_silver)
          )
      "oro" -> LevelColor(
            R.color.start_gold,
            context.getString(R.string.level_diamond),
            true,
            context.getString(R.string.level_gold)
          )
      "diamante" -> LevelColor(
            R.color.start_diamond,
              context.getString(R.string.level_diamond),
            true,
              context.getString(R.string.level_diamond)
          )
      "rookie" -> LevelColor(
            nextLevel = context.getString(R.string.level_silver),
            visible = false
          )
      else -> LevelColor(
            nextLevel = "",
            visible = false
          )
    })
  }
}
