/*
 * Pairs a menu entry's displayed title with its numeric id.
 */
package com.melvevio.adapter

data class ItemMenuPro(val title:String, val id:Int)
