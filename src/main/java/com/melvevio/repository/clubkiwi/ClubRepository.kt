/*
 * Declares access to club data: two suspending remote reads and one plain, non-suspending lookup
 * that returns colours keyed by string.
 */
package com.melvevio.repository.clubkiwi

import com.melvevio.data.Models.ClubModels
import com.melvevio.data.Models.GenerateCode
import com.melvevio.data.Models.LevelColor

interface ClubRepository {
    suspend fun getClubData(service:String): ClubModels

    suspend fun getCodePro(): GenerateCode

    fun getLevel(level: String): Map<String, LevelColor>
}
