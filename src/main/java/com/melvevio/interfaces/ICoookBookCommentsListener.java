/*
 * Callback pair: loaded comments as JSON, or a failure signal.
 */
package com.melvevio.interfaces;

import org.json.JSONObject;

public interface ICoookBookCommentsListener {
    public void OnCommentsLoaded(JSONObject comments);
    public void OnCommentsError();
}
