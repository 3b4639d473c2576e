// Stand-in for the Google IMA SDK (interactivemedia, Ad), which no registry reachable here serves.
// No ads are served in this build.
package com.google.ads.interactivemedia.v3.api;

/** One ad. */
public interface Ad {
}
