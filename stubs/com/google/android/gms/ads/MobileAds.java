package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Mobile Ads entry point: initializing reaches no ad service.
 */
public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
