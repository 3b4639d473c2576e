/*
 * Shared integer constants: SUNDAY_DAY and SATURDAY_DAY equal Calendar.DAY_OF_WEEK values 1 and 7,
 * while SUNDAY is the zero-based index of the first weekday label.
 */
package com.melvevio.Utils

const val DEFAULT:Int = -1
const val SUNDAY_DAY:Int = 1
const val MONDAY:Int  = 1
const val TUESDAY:Int  = 2
const val WEDNESDAY:Int  = 3
const val THURSDAY:Int  = 4
const val FRIDAY:Int  = 5
const val SATURDAY:Int  = 6
const val SUNDAY:Int  = 0
const val MONTH:Int = 1
const val DAY:Int = 2
const val YEAR:Int = 0
const val PRIOR_TO_THE_START_DAY:Int = 2
const val WEEKLY_DAYS:Int = 7
const val SATURDAY_DAY:Int = 7
