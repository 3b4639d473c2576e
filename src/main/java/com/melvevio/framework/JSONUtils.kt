/*
 * Reads one key from a JSONObject: type must be a Boolean; true yields the double or null, false
 * an empty string.
 */
package com.melvevio.framework

import org.json.JSONException
import org.json.JSONObject

class JSONUtils {
    @Throws(JSONException::class)
    fun getValueFromObject(key:String, objectJSON: JSONObject, type:Any):Any? {
        return if ((type as Boolean) == true){
            return if (objectJSON.isNull(key)){
                null
            } else {
                objectJSON.getDouble(key)
            }
        }
        else {
            return ""
        }
    }
}
