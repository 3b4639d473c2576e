/*
 * Holds one record of read-only integer and string fields, each defaulted, so an instance needs no
 * constructor arguments.
 */
package com.melvevio.data.Models

data class PayloadBlog(
     val cl: Int = 0,
     val cln: String = "",
     val cn: String = "",

     val i: String = "",
     val ip: String = "",


     val k: Int = 0,
     val m: Int = 0,
     val ms: String = "",

     val mt: String = "",
     val n: String = "",
     val pa: String = "",
     val t: String = "",
     val x: String = ""

)
