// Stand-in for the Google Mobile Ads SDK's MobileAds, which no registry serves: initialize starts no ad
// service and tells its listener at once that it is done.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls back synchronously, unlike the SDK.
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
