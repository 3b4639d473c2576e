// Stand-in for the Google IMA SDK (interactivemedia, AdDisplayContainer), which no registry
// reachable here serves. No ads are served in this build.
package com.google.ads.interactivemedia.v3.api;

import android.view.ViewGroup;

/** Where ads are shown. */
public interface AdDisplayContainer {
    void setAdContainer(ViewGroup container);
}
