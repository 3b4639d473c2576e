/*
 * Holds four values of any types together as one immutable value.
 */
package com.melvevio.viewmodels

data class Quartet<A, B, C, D>(val t1: A,val t2: B,val t3: C,val t4: D)
