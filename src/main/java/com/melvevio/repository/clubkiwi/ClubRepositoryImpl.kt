/*
 * Backs the club repository with ClubDataSource, passing each argument straight through and
 * returning the source's result unchanged.
 */
package com.melvevio.repository.clubkiwi

import com.melvevio.data.Models.ClubModels
import com.melvevio.data.Models.GenerateCode
import com.melvevio.data.Models.LevelColor
import com.melvevio.data.remote.clubpro.ClubDataSource

class ClubRepositoryImpl (
    private val dataSource: ClubDataSource
) : ClubRepository{
    override suspend fun getClubData(service:String): ClubModels {
       return dataSource.getDataClubKiwi(service)
    }

    override suspend fun getCodePro(): GenerateCode {
        return dataSource.generateCode()
    }

    /**
     * This method does not suspend, so it can be called outside a coroutine; the level string is
     * passed directly to getNextLevel.
     */
    override fun getLevel(level: String): Map<String, LevelColor> {
        return dataSource.getNextLevel(level)
    }
}
