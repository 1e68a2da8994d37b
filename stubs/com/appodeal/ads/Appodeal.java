package com.appodeal.ads;

import android.app.Activity;

/**
 * Stand-in for the Appodeal ad SDK, which is an outside ad service and is not rebuilt here. It
 * holds only the members that EIAlarmActivity calls: it remembers what it was told and shows no
 * ads.
 */
public class Appodeal {
    public static final int INTERSTITIAL = 3;
    public static final int BANNER = 4;
    public static final int BANNER_BOTTOM = 8;
    public static final int BANNER_VIEW = 64;

    private static int sInitialized;
    private static int sBannerViewId;

    public static void setBannerViewId(int bannerViewId) {
        sBannerViewId = bannerViewId;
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
