// Stand-in for the Google IMA SDK (interactivemedia, ImaSdkSettings), which no registry reachable
// here serves. No ads are served in this build.
package com.google.ads.interactivemedia.v3.api;

/** SDK settings (language, debug mode …); none are read here. */
public interface ImaSdkSettings {
}
