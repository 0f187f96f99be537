// Stand-in for the Google Mobile Ads SDK: the ad service can't be reached here.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;
import java.util.regex.Pattern;

public class AdRequest {
    /** The SDK's code for an invalid request, such as a malformed ad unit ID. */
    static final int ERROR_CODE_INVALID_REQUEST = 1;
    private static final Pattern AD_UNIT_ID = Pattern.compile("ca-app-pub-\\d+/\\d+");

    /**
     * Answers a load on the main thread, never inside the load call: an ID of AdMob's form loads,
     * any other fails as an invalid request.
     */
    static void answer(String adUnitId, Runnable loaded, Consumer<LoadAdError> failed) {
        // Unlike the SDK, which asks the ad server, this decides by the ID's form alone and needs
        // no network.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId != null && AD_UNIT_ID.matcher(adUnitId).matches()) {
                loaded.run();
            } else {
                failed.accept(new LoadAdError(ERROR_CODE_INVALID_REQUEST, "Invalid ad unit ID: " + adUnitId));
            }
        });
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
