package com.melvevio.Advertising;

/**
 * The custom event of the app's banner mediation. Ad requests name this class to address the
 * extras bundle built by mAdapter.MediationExtrasBundleBuilder to it.
 */
public class mCustomEventBanner {
}
