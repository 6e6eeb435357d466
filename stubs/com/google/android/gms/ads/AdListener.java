package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK's ad listener, which no registry here serves. The app overrides
 * onAdClosed to go on once an interstitial is closed.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
