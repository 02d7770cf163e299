// Stand-in for the Appodeal ad SDK, which is not served: the members this app calls, with no ad
// network behind them. Each call is logged under the tag "Appodeal"; a cached ad loads as a placeholder.
package com.appodeal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class Appodeal {
    public static final int REWARDED_VIDEO = 128;

    private static RewardedVideoCallbacks rewardedVideoCallbacks;

    /** The stand-in never caches by itself, so there is nothing to switch off. */
    public static void setAutoCache(int adTypes, boolean autoCache) {
    }

    public static void initialize(Activity activity, String appKey, int adTypes) {
        Log.i("Appodeal", "initialize " + adTypes);
    }

    public static void cache(Activity activity, int adTypes) {
        Log.i("Appodeal", "cache " + adTypes);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (rewardedVideoCallbacks != null) {
                    rewardedVideoCallbacks.onRewardedVideoLoaded();
                }
            }
        });
    }

    public static void show(Activity activity, int adTypes) {
        Log.i("Appodeal", "show " + adTypes);
    }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
        rewardedVideoCallbacks = callbacks;
    }
}
