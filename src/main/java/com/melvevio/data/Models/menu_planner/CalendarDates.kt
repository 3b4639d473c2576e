/*
 * Pairs a Calendar with day labels and starDate and endDate strings.
 */
package com.melvevio.data.Models.menu_planner

import java.util.Calendar

data class CalendarDates(
    val days: List<String> = mutableListOf(),
    val calendar: Calendar,
    val starDate: String = "",
    val endDate: String = ""
)
