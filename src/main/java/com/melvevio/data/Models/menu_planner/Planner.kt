/*
 * Flat record of one planner entry, mostly strings defaulting to empty; difficult defaults to 1
 * and recipe to -1 in default-built instances.
 */
package com.melvevio.data.Models.menu_planner

data class Planner(
    val day : String = "",
    val description : String = "",
    val difficult : Int = 1,
    val image : String = "",
    val key : String = "",
    val name : String = "",
    val order : String = "",
    val path : String = "",
    val portions : String = "",
    val prating : String = "",
    val rating : String = "",
    val recipe : Int = -1,
    val time : String = "",
    val type : String = ""
)
