/*
 * Groups a level's texts with Int values named for colours and backgrounds; every field defaults
 * to an empty string or zero.
 */
package com.melvevio.data.Models

data class Level_pro(
    val title: String = "",
    val backgroundTitle: Int = 0,
    val points: String = "",
    val colorPoint: Int = 0,
    val beneffits: String = "",
    val colorDescription: Int = 0,
    val beneffitsBackground: Int = 0,
    )
