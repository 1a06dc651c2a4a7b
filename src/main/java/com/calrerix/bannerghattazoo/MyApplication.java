/*
 * Keeps the process-wide ad record that screens and ad listeners read and write through plain
 * getters and setters. Its starting state is a REWARDED event at creation time with ads enabled.
 * The two delays have getters only.
 */
package com.calrerix.bannerghattazoo;

import android.app.Application;

import java.util.Calendar;

/**
 * Holds the ad state that every screen reads: when and which ad came last, and whether ads are
 * switched off for a while. Delays are in minutes.
 */
public class MyApplication extends Application {
    /**
     * Set when the application object is built, so before any ad event every delay counts from
     * that moment.
     */
    private Calendar lastAdLoadTime = Calendar.getInstance();
    /**
     * A plain string. The code writes REWARDED and INTERSTITIAL into it.
     */
    private String lastAdTypeLoaded = "REWARDED";
    private boolean disableAdsFlag = false;
    /**
     * Minutes. With no setters, the 5 and the 15 below change only here.
     */
    private int adDelayTime_AdEnabled = 5;
    private int adDelayTime_AdDisabled = 15;

    public Calendar getLastAdLoadTime() {
        return lastAdLoadTime;
    }

    public void setLastAdLoadTime(Calendar lastAdLoadTime) {
        this.lastAdLoadTime = lastAdLoadTime;
    }

    public String getLastAdTypeLoaded() {
        return lastAdTypeLoaded;
    }

    public void setLastAdTypeLoaded(String lastAdTypeLoaded) {
        this.lastAdTypeLoaded = lastAdTypeLoaded;
    }

    public boolean getDisableAdsFlag() {
        return disableAdsFlag;
    }

    public void setDisableAdsFlag(boolean disableAdsFlag) {
        this.disableAdsFlag = disableAdsFlag;
    }

    public int getAdDelayTime_AdEnabled() {
        return adDelayTime_AdEnabled;
    }

    public int getAdDelayTime_AdDisabled() {
        return adDelayTime_AdDisabled;
    }
}
