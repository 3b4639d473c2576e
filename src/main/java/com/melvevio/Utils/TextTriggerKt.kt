/*
 * Flags telling indexAtCompare whether to return a match's start or end.
 */
@file:JvmName("TextTriggerKt")

package com.melvevio.Utils

const val start = 0
const val end = 1
