// Stand-in for the video ad service, which is not rebuilt here: it only keeps the activity in front.
package com.unity3d.ads.android;

import android.app.Activity;

public class UnityAds {
    private static Activity currentActivity;

    public static void changeActivity(Activity activity) {
        currentActivity = activity;
    }
}
