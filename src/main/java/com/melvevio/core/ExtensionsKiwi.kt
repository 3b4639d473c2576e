package com.melvevio.core

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.ViewAnimator
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.melvevio.Aplication.AppConstants
import com.renvovel.R

fun View.setViewGone() {
    visibility = View.GONE
}

fun View.setViewVisible() {
    visibility = View.VISIBLE
}

fun View.setViewInVisible() {
    visibility = View.INVISIBLE
}

@JvmName("setGone")
fun setViewGone(view: View) = view.setViewGone()

@JvmName("setVisible")
fun setViewVisible(view: View) = view.setViewVisible()

@JvmName("setInVisible")
fun setViewInVisible(view: View) = view.setViewInVisible()

/**
 * The screens' ViewAnimator has the content as child 0, the error/empty view as child 1 and the
 * progress as child 2.
 */
fun ViewAnimator.showContent() {
    displayedChild = 0
}

fun ViewAnimator.showError() {
    displayedChild = 1
}

fun ViewAnimator.showLoading() {
    displayedChild = 2
}

/**
 * Shows the error view; its retry button (R.id.refresh) gets tag and calls listener.
 */
fun ViewAnimator.showErrorListener(listener: View.OnClickListener, tag: String) {
    showError()
    findViewById<View>(R.id.refresh)?.let {
        it.tag = tag
        it.setOnClickListener(listener)
    }
}

@JvmName("showContentOf")
fun showContent(animator: ViewAnimator) = animator.showContent()

@JvmName("showErrorOf")
fun showError(animator: ViewAnimator) = animator.showError()

@JvmName("showLoadingOf")
fun showLoading(animator: ViewAnimator) = animator.showLoading()

/**
 * Tints the image with a color resource: as the image tint list when asTintList, otherwise as a
 * color filter.
 */
fun ImageView.tintColor(@ColorRes color: Int, asTintList: Boolean) {
    val value = ContextCompat.getColor(context, color)
    if (asTintList) {
        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(value))
    } else {
        setColorFilter(value, PorterDuff.Mode.SRC_IN)
    }
}

@JvmName("tintColorOf")
fun tintColor(imageView: ImageView, @ColorRes color: Int, asTintList: Boolean) =
    imageView.tintColor(color, asTintList)

/**
 * The label of a recipe difficulty: 1 low, 2 medium, anything else high.
 */
@StringRes
fun getHardInt(difficulty: Int): Int = when (difficulty) {
    1 -> R.string.dificultilow
    2 -> R.string.dificultimedium
    else -> R.string.dificultihigth
}

/**
 * The planner meal of a radio button tag: breakfast 1, lunch 2, dinner 3, snack 4 (by number or
 * name, in Spanish or English); anything else 5.
 */
fun getTypeFood(tag: String): Int = when (tag.trim().lowercase()) {
    "1", "breakfast", "desayuno" -> AppConstants.BREAKFAST
    "2", "lunch", "comida" -> AppConstants.LUNCH
    "3", "dinner", "cena" -> AppConstants.DINNER
    "4", "snack", "colacion", "colación" -> AppConstants.SNACK
    else -> 5
}

/**
 * Runs action unless another safe click ran less than a second ago, so a double tap acts once.
 */
fun View.safe(action: () -> Unit) {
    val now = SystemClock.elapsedRealtime()
    if (now - AppConstants.lastClickTime < 1000) return
    AppConstants.lastClickTime = now
    action()
}
