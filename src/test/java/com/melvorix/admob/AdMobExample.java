/*
 * Runs the manager's usual call order once under Robolectric: consent before the SDK starts, and a
 * load before each show. Every call is followed by idle, because the stubbed SDK answers by
 * posting to the main looper. A show right after a load that hasn't been answered yet would find
 * nothing ready.
 */
package com.melvorix.admob;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays the game's part: asks for consent, starts the SDK, shows a banner at the bottom centre and
 * an interstitial, then prints each callback the engine received. Run with
 * {@code mvn -B -q test -Dtest=AdMobExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class AdMobExample {
    private static final String BANNER_ID = "ca-app-pub-1234567890123456/1111111111";
    private static final String INTERSTITIAL_ID = "ca-app-pub-1234567890123456/2222222222";

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdMobManager ads = AdMobManager.GetInstance();

        ads.RequestConsentForm(activity, false);
        idle();
        ads.InitializeAdMob(activity);
        idle();
        ads.LoadBanner(activity, BANNER_ID, AdMobManager.BannerAdSize.BANNER.getValue());
        idle();
        ads.ShowBanner(activity, AdMobManager.BannerGravity.BOTTOM_CENTER.getValue(), 0, 0);
        idle();
        ads.LoadInterstitial(activity, INTERSTITIAL_ID);
        idle();
        ads.ShowInterstitial(activity, false, true);
        idle();

        // The calls are printed in arrival order with their messages kept, unlike the test class's
        // assertCalls.
        ShadowAdMobManager.calls().forEach(System.out::println);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
