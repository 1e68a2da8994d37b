package com.appodeal.ads;

import android.app.Activity;

/**
 * Stand-in for the Appodeal ad SDK, which is an outside ad service and is not rebuilt here. It
 * holds only the members that EIAlarmActivity calls: it remembers which ad types were initialized
 * and shows no ads.
 */
public class Appodeal {
    public static final int INTERSTITIAL = 1;
    public static final int BANNER = 2;
    public static final int BANNER_VIEW = 8;

    private static int sInitialized;

    public static void setBannerViewId(int bannerViewId) {
    }

    public static boolean isInitialized(int adTypes) {
        return (sInitialized & adTypes) == adTypes;
    }

    public static void setAutoCache(int adTypes, boolean autoCache) {
    }

    public static void initialize(Activity activity, String appKey, int adTypes, boolean consent) {
        sInitialized |= adTypes;
    }

    /** No ad is served, so nothing is shown; false says so. */
    public static boolean show(Activity activity, int adTypes) {
        return false;
    }
}
