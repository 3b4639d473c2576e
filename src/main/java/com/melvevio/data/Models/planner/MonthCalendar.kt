/*
 * Pairs a Calendar with a mutable list of day strings.
 */
package com.melvevio.data.Models.planner

import java.util.Calendar

data class MonthCalendar (
    val calendar: Calendar,
    val days: MutableList<String> = mutableListOf()
)
