/*
 * Stores a logged-in user's JSON fields in shared preferences: every key is copied as a string,
 * sessionLoginProvider is set to 0, and commit() writes synchronously. A JSONException from any
 * key skips the commit, so none of the edits is saved.
 */
package com.melvevio.Utils

import android.app.Activity
import com.melvevio.base.BaseActivity
import org.json.JSONException
import org.json.JSONObject

object LogSession {

    fun initLoggedUser(context: Activity, result: JSONObject) {
        try {
            val mEditor = BaseActivity.getSharedPreferences(context).edit()
            val iterator = result.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                mEditor.putString(key, result.getString(key))
            }

            try{
                mEditor.putInt("sessionLoginProvider", 0)
            } catch (e:Exception) {
                mEditor.putInt("sessionLoginProvider", 0)
            }

            mEditor.commit()
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }
}
