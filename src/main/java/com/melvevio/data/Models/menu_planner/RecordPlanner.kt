/*
 * Wraps a single status string, which has no default, so callers must supply it.
 */
package com.melvevio.data.Models.menu_planner

data class RecordPlanner(
    val status: String
)
