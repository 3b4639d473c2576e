package com.melvevio.view.planner

/**
 * Boolean view modes, so only two exist: WEEK is true, MONTH false.
 */
const val WEEK = true

const val MONTH = false
