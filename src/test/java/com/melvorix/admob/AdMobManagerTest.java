/*
 * Checks AdMobManager job by job under Robolectric, reading results from two places: the manager's
 * own getters, and the engine callbacks that ShadowAdMobManager records as lines of text. setUp
 * wipes the manager's static state and the call log, so no test sees another's ads or calls. The
 * stubbed SDK answers by posting to the main looper, and the manager's UI work runs there too. So
 * a test calls a method, runs idle or advance to drain what was posted, then asserts; an assertion
 * made before idle checks the state while an answer is still pending. A banner is inspected as the
 * single child of the activity's content frame.
 */
package com.melvorix.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdMobManagerTest {
    private static final String ID = "ca-app-pub-1234567890123456/1234567890";

    public static class OtherActivity extends Activity {
    }

    private ActivityController<Activity> controller;
    private Activity activity;
    private AdMobManager ads;

    /** AdMobManager keeps its state in static fields: each test starts from a clean one. */
    @Before
    public void setUp() throws Exception {
        // Only non-final statics are reset: a final field can't be set this way, and synthetic
        // fields are not the manager's state.
        for (Field field : AdMobManager.class.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (!Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers) || field.isSynthetic()) continue;
            field.setAccessible(true);
            Class<?> type = field.getType();
            // Primitives return to their defaults and everything else to null. A static field of
            // another primitive type, such as float, would get null here and make set throw
            // IllegalArgumentException, so a new field of that kind needs its own case.
            field.set(null, type == boolean.class ? (Object) false
                    : type == int.class ? (Object) 0 : type == long.class ? (Object) 0L : null);
        }
        // The call log is static too, so it is emptied for each test.
        ShadowAdMobManager.clear();
        // Robolectric's clock starts near zero, where real time never is.
        SystemClock.setCurrentTimeMillis(1_765_000_000_000L);
        // setup() takes the activity through create, start and resume, so its content frame exists
        // and is empty before any banner is added.
        controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
        ads = AdMobManager.GetInstance();
    }

    private static void idle() {
        // Runs every task already due on the main looper without moving the clock, which is where
        // posted SDK answers and queued UI work run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void advance(Duration duration) {
        // Moves the clock forward by the duration, running each posted task as its time comes;
        // tests use it to age ads and to space out resumes.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** The engine's calls, with the messages of failures left out. */
    private static void assertCalls(String... expected) {
        List<String> calls = new ArrayList<>();
        for (String call : ShadowAdMobManager.calls()) {
            // Drops the message from a line that ends in Failed(code, message), so
            // nativeOnBannerLoadFailed(1, Invalid ad unit ID: x) becomes
            // nativeOnBannerLoadFailed(1). Other lines, such as nativeOnConsentError, keep their
            // message, so a test must spell it out in full.
            calls.add(call.replaceFirst("(Failed\\(\\d+), .*\\)$", "$1)"));
        }
        assertEquals(Arrays.asList(expected), calls);
    }

    private void resume() {
        // Pausing first makes the resume a real lifecycle change, which the auto-show tests depend
        // on; idle then runs whatever the resume posted.
        controller.pause().resume();
        idle();
    }

    private ViewGroup content() {
        // ShowBanner adds the banner to this frame, so its child count tells whether a banner is
        // on screen.
        return activity.findViewById(android.R.id.content);
    }

    private AdView loadAndShowBanner(int size, int position, int marginX, int marginY) {
        ads.LoadBanner(activity, ID, size);
        idle();
        ads.ShowBanner(activity, position, marginX, marginY);
        idle();
        // Exactly one child shows that the show added the banner and nothing else, and the cast
        // below relies on that child being the AdView.
        assertEquals(1, content().getChildCount());
        return (AdView) content().getChildAt(0);
    }

    // Job 1: start the ads SDK

    @Test
    public void initializeReportsOnceEachCallAndMarksReady() {
        assertFalse(ads.IsAdMobReady());
        ads.InitializeAdMob(activity);
        // Nothing is reported inside the call: completion comes from the SDK's posted answer,
        // which the idle below runs.
        assertCalls();
        idle();
        assertTrue(ads.IsAdMobReady());
        assertCalls("nativeInitComplete()");

        // The second start is reported inside the call with no idle, so the manager answers a
        // repeat call itself instead of waiting on the SDK's posted answer.
        ads.InitializeAdMob(activity);
        assertCalls("nativeInitComplete()", "nativeInitComplete()");
        assertSame(ads, AdMobManager.GetInstance());
    }

    // Job 2: load a banner

    @Test
    public void loadBannerReportsLoadedAndItsEvents() {
        assertFalse(ads.IsBannerReady());
        // Size 2 is expected to give MEDIUM_RECTANGLE, and position 7 bottom centre, as the
        // placement tests check.
        AdView banner = loadAndShowBanner(2, 7, 0, 0);
        assertTrue(ads.IsBannerReady());
        assertEquals(AdSize.MEDIUM_RECTANGLE, banner.getAdSize());

        // The stub AdView's click fires clicked and then opened; the test expects banner events 1
        // and then 0 from it.
        banner.performClick();
        assertCalls("nativeOnBannerLoaded()", "nativeOnBannerShown()", "nativeOnBannerEvent(1)", "nativeOnBannerEvent(0)");
    }

    @Test
    public void bannerLoadErrorsReachTheGame() {
        // An empty ID fails with the manager's own code 102. A malformed ID reaches the SDK and
        // fails with its invalid-request code 1 once idle runs.
        ads.LoadBanner(activity, "", 0);
        ads.LoadBanner(activity, "not-an-ad-unit", 0);
        idle();
        assertCalls("nativeOnBannerLoadFailed(102)", "nativeOnBannerLoadFailed(1)");
        assertFalse(ads.IsBannerReady());
    }

    @Test
    public void bannerSizeNumbersReachTheAdView() {
        // Size 5 asks for the adaptive banner, which the stub makes as wide as screenWidthDp and
        // always 50 high.
        AdSize adaptive = loadAndShowBanner(5, 7, 0, 0).getAdSize();
        assertEquals(activity.getResources().getConfiguration().screenWidthDp, adaptive.getWidth());
        assertEquals(50, adaptive.getHeight());

        // An unknown size number such as 42 falls back to BANNER.
        assertEquals(AdSize.BANNER, loadAndShowBanner(42, 7, 0, 0).getAdSize());
    }

    @Test
    public void newBannerLoadReplacesTheOldAndDropsItsEvents() {
        // Two loads made before idle leave only one Loaded, so only one of the two answers reaches
        // the engine.
        ads.LoadBanner(activity, ID, 0);
        ads.LoadBanner(activity, ID, 0);
        idle();
        assertCalls("nativeOnBannerLoaded()");

        AdView old = loadAndShowBanner(0, 7, 0, 0);
        // Loading again while a banner is shown removes the old view from the frame. The later
        // click on the old view must report nothing, and only the new banner's Loaded follows.
        ads.LoadBanner(activity, ID, 1);
        idle();
        assertEquals(0, content().getChildCount());
        old.performClick();
        assertCalls("nativeOnBannerLoaded()", "nativeOnBannerLoaded()", "nativeOnBannerShown()", "nativeOnBannerLoaded()");
    }

    // Job 3: place a banner

    @Test
    public void showBannerPlacesItInTheContentFrame() {
        // Position 7 with margins 5 and 20 puts marginX into leftMargin and marginY into
        // bottomMargin.
        AdView banner = loadAndShowBanner(0, 7, 5, 20);
        assertTrue(ads.IsBannerVisible());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
        assertEquals(20, params.bottomMargin);
        assertEquals(0, params.topMargin);
        assertEquals(5, params.leftMargin);
    }

    @Test
    public void topRowsFlipMarginYAndUnknownPositionsSitBottomCentre() {
        // Position 0 is top left, and on a top row marginY is negated into topMargin, so 20
        // becomes -20.
        AdView banner = loadAndShowBanner(0, 0, 5, 20);
        // Showing the banner again must not add a second view to the frame.
        ads.ShowBanner(activity, 0, 5, 20);
        idle();
        assertEquals(1, content().getChildCount());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(Gravity.TOP | Gravity.LEFT, params.gravity);
        assertEquals(-20, params.topMargin);
        assertEquals(0, params.bottomMargin);
        assertEquals(5, params.leftMargin);

        // Position 42 is unknown and falls back to bottom centre.
        ads.ShowBanner(activity, 42, 0, 0);
        idle();
        params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
    }

    @Test
    public void showBannerBeforeItLoadsFails() {
        // A show before any load, and a show while the load is still in flight because no idle has
        // run, both fail with banner code 1 and add no view.
        ads.ShowBanner(activity, 7, 0, 0);
        ads.LoadBanner(activity, ID, 0);
        ads.ShowBanner(activity, 7, 0, 0);
        assertCalls("nativeOnBannerShowFailed(1)", "nativeOnBannerShowFailed(1)");
        assertEquals(0, content().getChildCount());
    }

    // Job 4: hide or remove a banner

    @Test
    public void hideKeepsTheBannerAndDestroyRemovesIt() throws InterruptedException {
        AdView banner = loadAndShowBanner(0, 7, 0, 0);
        // Hide only sets the view to GONE: the view stays in the frame and still counts as ready.
        ads.HideBanner();
        idle();
        assertEquals(View.GONE, banner.getVisibility());
        assertFalse(ads.IsBannerVisible());
        assertTrue(ads.IsBannerReady());
        assertSame(banner, content().getChildAt(0));

        // Destroy takes the view out of the frame and clears both ready and visible.
        ads.DestroyBanner();
        idle();
        assertEquals(0, content().getChildCount());
        assertFalse(ads.IsBannerReady());
        assertFalse(ads.IsBannerVisible());

        // From the game's thread, the calls queue up before the UI thread runs any of them.
        loadAndShowBanner(0, 7, 0, 0);
        // Two destroys and then a hide, all called from a thread other than the UI thread; once
        // idle runs them, the frame must be empty.
        Thread game = new Thread(() -> {
            ads.DestroyBanner();
            ads.DestroyBanner();
            ads.HideBanner();
        });
        game.start();
        // join makes sure all three calls are queued before idle runs them.
        game.join();
        idle();
        assertEquals(0, content().getChildCount());
    }

    // Jobs 5, 7, 8 and 9: full-screen ads

    /** A load, a show with auto reload on, and the reload with the last unit ID. */
    private void checkLoadShowReload(String kind, Consumer<String> load, Runnable showWithReload,
                                     BooleanSupplier ready, String... reward) {
        load.accept(ID);
        // The ad isn't ready until idle runs the SDK's posted answer.
        assertFalse(ready.getAsBoolean());
        idle();
        assertTrue(ready.getAsBoolean());
        showWithReload.run();
        // The show uses up the ad, so it stays not ready until idle runs the posted dismissal and
        // the reload's answer.
        assertFalse(ready.getAsBoolean());
        idle();
        assertTrue(ready.getAsBoolean());
        // The expected order is Loaded, then Started and Event(1), which the stub's show sends
        // inside the call, then any reward and Completed from the posted dismissal, and finally
        // the reload's Loaded.
        List<String> expected = new ArrayList<>(Arrays.asList(
                "nativeOn" + kind + "Loaded()", "nativeOn" + kind + "Started()", "nativeOn" + kind + "Event(1)"));
        expected.addAll(Arrays.asList(reward));
        expected.addAll(Arrays.asList("nativeOn" + kind + "Completed()", "nativeOn" + kind + "Loaded()"));
        assertCalls(expected.toArray(new String[0]));
    }

    @Test
    public void appOpenLoadsShowsAndReloads() {
        checkLoadShowReload("AppOpen", id -> ads.LoadAppOpen(activity, id),
                () -> ads.ShowAppOpen(activity, true, true), ads::IsAppOpenReady);
    }

    @Test
    public void interstitialLoadsShowsAndReloads() {
        checkLoadShowReload("Interstitial", id -> ads.LoadInterstitial(activity, id),
                () -> ads.ShowInterstitial(activity, true, true), ads::IsInterstitialReady);
    }

    @Test
    public void rewardedLoadsShowsRewardsAndReloads() {
        // The rewarded kinds add the stub's fixed reward of 10 coins before Completed, each kind
        // under its own callback name.
        checkLoadShowReload("Rewarded", id -> ads.LoadRewarded(activity, id),
                () -> ads.ShowRewarded(activity, true, true), ads::IsRewardedReady,
                "nativeOnRewardEarned(10, coins)");
    }

    @Test
    public void rewardedInterstitialLoadsShowsRewardsAndReloads() {
        checkLoadShowReload("RewardedInterstitial", id -> ads.LoadRewardedInterstitial(activity, id),
                () -> ads.ShowRewardedInterstitial(activity, true, true), ads::IsRewardedInterstitialReady,
                "nativeOnInterstitialRewardEarned(10, coins)");
    }

    /**
     * Missing ID, a show with nothing ready, a load while one is in flight, an ID the SDK refuses,
     * and a load while one is ready.
     */
    private void checkLoadRules(String kind, Consumer<String> load, Runnable show) {
        // The log is cleared first because one test runs this check for all four kinds in turn,
        // each against its own sequence.
        ShadowAdMobManager.clear();
        // Traced: the empty ID fails with 102, and the show with nothing ready fails with 0. The
        // malformed load is then in flight, so the next load fails with 100, and idle delivers the
        // malformed load's 1. A fresh load gives Loaded, and a load while that ad is still waiting
        // fails with 101.
        load.accept("");
        show.run();
        load.accept("not-an-ad-unit");
        load.accept(ID);
        idle();
        load.accept(ID);
        idle();
        load.accept(ID);
        String failed = "nativeOn" + kind + "LoadFailed";
        assertCalls(failed + "(102)", "nativeOn" + kind + "ShowFailed(0)", failed + "(100)", failed + "(1)",
                "nativeOn" + kind + "Loaded()", failed + "(101)");
    }

    @Test
    public void fullScreenLoadsFollowTheRules() {
        checkLoadRules("AppOpen", id -> ads.LoadAppOpen(activity, id), () -> ads.ShowAppOpen(activity, false, false));
        checkLoadRules("Interstitial", id -> ads.LoadInterstitial(activity, id),
                () -> ads.ShowInterstitial(activity, false, false));
        checkLoadRules("Rewarded", id -> ads.LoadRewarded(activity, id), () -> ads.ShowRewarded(activity, false, false));
        checkLoadRules("RewardedInterstitial", id -> ads.LoadRewardedInterstitial(activity, id),
                () -> ads.ShowRewardedInterstitial(activity, false, false));
    }

    @Test
    public void appOpenAdGoesStaleAfterFourHours() {
        // advance runs the posted answer first, so the ad loads and then ages four hours.
        ads.LoadAppOpen(activity, ID);
        advance(Duration.ofHours(4));
        // At that age the ad no longer counts as ready: a show fails with 0, and a new load is
        // accepted instead of being refused with 101.
        assertFalse(ads.IsAppOpenReady());
        ads.ShowAppOpen(activity, false, false);
        ads.LoadAppOpen(activity, ID);
        idle();
        assertTrue(ads.IsAppOpenReady());
        assertCalls("nativeOnAppOpenLoaded()", "nativeOnAppOpenShowFailed(0)", "nativeOnAppOpenLoaded()");
    }

    // Job 6: app open ads on return

    @Test
    public void autoShowShowsOnResumeOfTheSameActivityClassOncePerInterval() {
        // 60 is the interval in seconds, as the timing below shows, and enabling starts a load at
        // once.
        ads.EnableAutoShowAppOpen(activity, ID, 60);
        idle();
        assertCalls("nativeOnAppOpenLoaded()");

        // The first resume after enabling shows the ad straight away, and the ad then reloads by
        // itself.
        resume();
        String[] shown = {"nativeOnAppOpenLoaded()", "nativeOnAppOpenStarted()", "nativeOnAppOpenEvent(1)",
                "nativeOnAppOpenCompleted()", "nativeOnAppOpenLoaded()"};
        assertCalls(shown);

        // 59 seconds later, a resume of the same class shows nothing. A resume of OtherActivity
        // shows nothing either, even 61 seconds on, past the interval.
        advance(Duration.ofSeconds(59));
        resume();
        Robolectric.buildActivity(OtherActivity.class).setup();
        advance(Duration.ofSeconds(2));
        Robolectric.buildActivity(OtherActivity.class).setup();
        idle();
        assertCalls(shown);

        // The return from an interstitial shows no App Open ad on top of it.
        ads.LoadInterstitial(activity, ID);
        idle();
        ads.ShowInterstitial(activity, false, false);
        idle();
        // By now 61 seconds have passed, more than the 60-second interval, so the interval alone
        // would allow a show on this resume.
        resume();
        List<String> withInterstitial = new ArrayList<>(Arrays.asList(shown));
        withInterstitial.addAll(Arrays.asList("nativeOnInterstitialLoaded()", "nativeOnInterstitialStarted()",
                "nativeOnInterstitialEvent(1)", "nativeOnInterstitialCompleted()"));
        assertCalls(withInterstitial.toArray(new String[0]));

        // After disabling, a resume neither shows nor loads anything.
        ads.DisableAutoShowAppOpen();
        resume();
        assertCalls(withInterstitial.toArray(new String[0]));
    }

    @Test
    public void autoShowLoadsOnResumeWhenNothingIsReady() {
        // An interval of 0 keeps timing out of the way, and the advance of four hours makes the
        // loaded ad stale.
        ads.EnableAutoShowAppOpen(activity, ID, 0);
        idle();
        advance(Duration.ofHours(4));
        // With nothing ready, the resume loads instead of showing, giving a second Loaded and no
        // Started.
        resume();
        assertCalls("nativeOnAppOpenLoaded()", "nativeOnAppOpenLoaded()");
        assertTrue(ads.IsAppOpenReady());
    }

    // Job 10: privacy tags

    @Test
    public void privacyFlagsReachTheRequestConfiguration() {
        // The values are read back from the stub MobileAds, which keeps whatever
        // setRequestConfiguration was given. The first flag sets child-directed treatment and the
        // second sets under age of consent.
        ads.ConfigureAdMobPrivacy(true, false);
        RequestConfiguration configuration = MobileAds.getRequestConfiguration();
        assertEquals(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE, configuration.getTagForChildDirectedTreatment());
        assertEquals(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_FALSE, configuration.getTagForUnderAgeOfConsent());

        ads.ConfigureAdMobPrivacy(false, true);
        configuration = MobileAds.getRequestConfiguration();
        assertEquals(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE, configuration.getTagForChildDirectedTreatment());
        assertEquals(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE, configuration.getTagForUnderAgeOfConsent());
    }

    // Job 11: ask for consent

    @Test
    public void consentFormCompletesWithConsentObtained() {
        // With the network up, the form completes with status 3, which
        // consentStateIsReadAndCleared reads back as consent given.
        ads.RequestConsentForm(activity, false);
        idle();
        assertCalls("nativeOnConsentFormCompleted(3)");
    }

    @Test
    public void underAgeNeedsNoConsentAndNoNetworkGivesTheSdkError() {
        // Passing true takes the under-age path: status 1, ads may be requested, but consent
        // counts as not given.
        ads.RequestConsentForm(activity, true);
        idle();
        assertEquals(1, ads.GetConsentStatus(activity));
        assertTrue(ads.CanRequestAds(activity));
        assertFalse(ads.IsConsentGiven(activity));

        ads.ResetConsentState(activity);
        // A null active network makes the connectivity check see no internet. The error keeps its
        // message in the expected list because assertCalls strips messages only from Failed lines.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ads.RequestConsentForm(activity, false);
        idle();
        assertCalls("nativeOnConsentFormCompleted(1)", "nativeOnConsentError(2, No internet connection.)");
        // The failed request leaves the status at 0, where ResetConsentState put it.
        assertEquals(0, ads.GetConsentStatus(activity));
    }

    @Test
    public void forceConsentFormStartsOver() {
        // Force starts over from status 1 and ends at 3, the same result as a fresh request with
        // false.
        ads.RequestConsentForm(activity, true);
        idle();
        ads.ForceConsentForm(activity);
        idle();
        assertCalls("nativeOnConsentFormCompleted(1)", "nativeOnConsentFormCompleted(3)");
    }

    // Job 12: read or clear consent

    @Test
    public void consentStateIsReadAndCleared() {
        // Before any consent request, ads may not be requested.
        assertFalse(ads.CanRequestAds(activity));
        ads.RequestConsentForm(activity, false);
        idle();
        assertEquals(3, ads.GetConsentStatus(activity));
        assertTrue(ads.CanRequestAds(activity));
        assertTrue(ads.IsConsentGiven(activity));

        // Reset takes effect at once, with no idle: status 0 and both checks false.
        ads.ResetConsentState(activity);
        assertEquals(0, ads.GetConsentStatus(activity));
        assertFalse(ads.CanRequestAds(activity));
        assertFalse(ads.IsConsentGiven(activity));
    }
}
