// Stand-in for the Google IMA SDK (interactivemedia, AdError), which no registry reachable here
// serves. No ads are served in this build.
package com.google.ads.interactivemedia.v3.api;

/** Why ads could not be loaded or played. */
public final class AdError extends Exception {

    public enum AdErrorType {
        LOAD,
        PLAY
    }

    public enum AdErrorCode {
        /** The VAST response held no ads. */
        VAST_EMPTY_RESPONSE,
        /** A wrapper VAST response led to no ads. */
        VAST_NO_ADS_AFTER_WRAPPER
    }

    private final AdErrorType errorType;
    private final AdErrorCode errorCode;

    public AdError(AdErrorType errorType, AdErrorCode errorCode, String message) {
        super(message);
        this.errorType = errorType;
        this.errorCode = errorCode;
    }

    public AdErrorType getErrorType() {
        return errorType;
    }

    public AdErrorCode getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "AdError [errorCode=" + errorCode + ", errorType=" + errorType + ", message="
                + getMessage() + "]";
    }
}
