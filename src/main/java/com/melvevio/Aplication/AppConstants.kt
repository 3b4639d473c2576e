/*
 * App-wide constant keys, numeric codes and string flags, plus two helpers that read the current
 * configuration to decide whether to use a tablet layout and whether night mode is on.
 */
package com.melvevio.Aplication

import android.content.Context
import android.content.res.Configuration

object AppConstants {

    /**
     * Not const, so any caller can overwrite this shared value; it starts at zero.
     */
    var lastClickTime: Long = 0

    const val CHEF_KEY = "key"

    const val SNACK = 4
    const val DINNER = 3
    const val LUNCH = 2
    const val BREAKFAST = 1

    const val RECIPESCLASSIFICATION = 1

    const val RECIPE_BOOK_NONE = -1
    const val URL_IDENTITY_KL = "https://identity.cookbook.example/"
    const val PUSH_NOTIFICATION = "push-notification"
    const val SELF = "self"

    const val USER_MENU = 0
    /**
     * SEARCH and LISTAISLE both equal 2, and LISTRECIPE and SUGGESTED both equal 1, so these codes
     * can't be told apart when compared in one place.
     */
    const val SEARCH = 2
    const val LISTRECIPE = 1
    const val LISTAISLE = 2
    const val SUGGESTED = 1
    const val REQUIRED_FORM = 4
    const val TERMS_AND_CONDITIONS = 16
    const val APPLICATION_FLOW = "application-flow"
    const val Planner = "from_planner"

    const val checkInitial = "initial"

    const val buttonCommentPost = "comment"
    const val buttonCommentLogin = "login"

    const val clientNotConnected = "client not connected"
    const val clientInsertComment = "insert comment"
    const val clientEditComment = "edit comment"

    const val error = "error"

    fun isTablet(context: Context): Boolean {
        // Keeps only the screen-size bits and compares them as numbers, so both large and xlarge
        // layouts count as tablet.
        return context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    fun darkModeIsActive(configuration: Configuration):Boolean{
        // Keeps only the night bits, so an undefined or "no" night setting gives false.
        return configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * These are the strings that Kotlin's Boolean.toString produces.
     */
    const val checked = "true"
    const val unchecked = "false"
}
