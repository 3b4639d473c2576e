/*
 * Callback reporting progress as a current amount against a total.
 */
package com.melvevio.http;

public interface ProgressListener {
    void onProgress(long total, long current);
}
