// Stand-in for the ad service's SDK: entry point that starts the SDK and hands out rewarded video ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class MobileAds {

    private MobileAds() {
    }

    /**
     * Does nothing here, whereas the SDK's initialize starts the SDK with the given code.
     */
    public static void initialize(Context context, String applicationCode) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        // Each call gives a fresh object with its own listener and loaded flag, whereas the SDK
        // hands back one shared instance.
        return new LocalRewardedVideoAd();
    }

    // A rewarded video that always loads and, when shown, plays through to the end.
    private static class LocalRewardedVideoAd implements RewardedVideoAd {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private RewardedVideoAdListener listener;
        private boolean loaded;

        @Override
        public void loadAd(String adUnitId, AdRequest request) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    loaded = true;
                    if (listener != null) {
                        listener.onRewardedVideoAdLoaded();
                    }
                }
            });
        }

        @Override
        public boolean isLoaded() {
            return loaded;
        }

        @Override
        public void show() {
            if (!loaded) {
                return;
            }
            loaded = false;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    RewardedVideoAdListener l = listener;
                    if (l == null) {
                        return;
                    }
                    l.onRewardedVideoAdOpened();
                    l.onRewardedVideoStarted();
                    l.onRewardedVideoCompleted();
                    l.onRewarded(new RewardItem() {
                    });
                    l.onRewardedVideoAdClosed();
                }
            });
        }

        @Override
        public RewardedVideoAdListener getRewardedVideoAdListener() {
            return listener;
        }

        @Override
        public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
        }

        // Drops the listener and the loaded video; a load still pending then reports to no one.
        @Override
        public void destroy(Context context) {
            listener = null;
            loaded = false;
        }
    }
}
