// Stand-in for the ad service's SDK: callbacks for banner and interstitial ad events.
package com.google.android.gms.ads;

/**
 * Has no onAdOpened or onAdLeftApplication, unlike the SDK's AdListener.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }
}
