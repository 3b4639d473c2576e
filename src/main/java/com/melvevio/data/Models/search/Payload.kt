package com.melvevio.data.Models.search

import com.melvevio.data.Models.menu_planner.Recipe

/**
 * Mapping to the planner key calls k.toInt(), so the planner key needs k to convert to an Int.
 */
fun Payload.toPlanner(): Recipe = Recipe(
	image = i,
	key = k.toInt(),
	name = n,
	vr = vr
)
