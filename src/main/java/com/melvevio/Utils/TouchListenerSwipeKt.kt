/*
 * Minimum fling distance in pixels and speed in pixels per second.
 */
@file:JvmName("TouchListenerSwipeKt")

package com.melvevio.Utils

const val SWIPE_THRESHOLD = 100
const val SWIPE_VELOCITY_THRESHOLD = 100
