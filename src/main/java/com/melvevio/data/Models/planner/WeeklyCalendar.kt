/*
 * Holds a month number and its day numbers, which default to 0 and empty.
 */
package com.melvevio.data.Models.planner

data class WeeklyCalendar (
    val month: Int = 0,
    val days: Array<Int> = arrayOf()
)
