// Stand-in for the Google Mobile Ads SDK: the ad service can't be reached here.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    /** As a width: as wide as the screen. */
    public static final int FULL_WIDTH = -1;

    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    public static final AdSize FULL_BANNER = new AdSize(468, 60);
    public static final AdSize LEADERBOARD = new AdSize(728, 90);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** A banner's height at the given width in dp; FULL_WIDTH is the screen's width in the current orientation. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        if (width == FULL_WIDTH) {
            width = context.getResources().getConfiguration().screenWidthDp;
        }
        // The height is always 50 here; the SDK derives an adaptive banner's height from the width
        // and the device.
        return new AdSize(width, BANNER.getHeight());
    }
}
