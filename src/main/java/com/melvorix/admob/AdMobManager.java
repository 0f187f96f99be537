/*
 * Connects the Google Mobile Ads and User Messaging Platform SDKs to native code. Each public
 * method takes an Activity, moves to the UI thread, starts an SDK load, show or consent request,
 * and reports the result through a static native callback. Ad state lives in static fields: one ad
 * object, a ready flag and a loading flag per format, plus the last ad unit ID. So every load
 * checks the flags first, and every show drops the ad once it is displayed or fails. App Open ads
 * also expire four hours after loading and can show automatically on resume through application
 * lifecycle callbacks. Banners are laid over android.R.id.content, and a request counter makes
 * callbacks from replaced banners be ignored.
 */
package com.melvorix.admob;

import android.app.Activity;
import android.app.Application;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Native Google Mobile Ads (AdMob) SDK integration for Android
 */
@Keep
public class AdMobManager {
    /**
     * The Activity from the most recent call that passed one. It is overwritten on every such
     * call, so HideBanner, DestroyBanner and ConvertToAdSize use whichever Activity was passed
     * last.
     */
    private Activity activity;
    /**
     * Created lazily by GetInstance. All ad objects and flags are static, so they are shared
     * however many instances exist.
     */
    private static AdMobManager instance = null;

    // Banner
    private static AdView bannerView = null;

    // App Open
    static AppOpenAd appOpenAd = null;

    // Interstitial
    static InterstitialAd interstitialAd = null;

    // Rewarded
    static RewardedAd rewardedAd = null;

    // Rewarded Interstitial
    static RewardedInterstitialAd rewardedInterstitialAd = null;

    // Flag states
    private static boolean bIsAdMobReady = false;
    /**
     * Ready means an unshown ad object is held. Loading means a load request is still outstanding.
     * Load paths refuse to start while either is set, and show and failure callbacks clear them.
     */
    static boolean bIsAppOpenAdReady = false, bIsAppOpenAdLoading = false;
    static boolean bIsBannerReady = false;
    static boolean bIsInterstitialReady = false, bIsInterstitialLoading = false;
    static boolean bIsRewardedReady = false, bIsRewardedLoading = false;
    static boolean bIsRewardedInterstitialReady = false, bIsRewardedInterstitialLoading = false;

    /**
     * Each Show call stores its _autoReload argument here. The dismissal callback reads it to
     * decide whether to load again from the remembered ad unit ID.
     */
    static boolean autoReloadAppOpen = false;
    static boolean autoReloadInterstitial = false;
    static boolean autoReloadRewarded = false;
    static boolean autoReloadRewardedInterstitial = false;

    /**
     * An instance field, unlike the other state. The lifecycle callback reads it through the
     * instance that registered it, and DisableAutoShowAppOpen clears it.
     */
    boolean bAutoShowAppOpenEnabled = false;
    /**
     * The minimum gap between automatic App Open shows, in milliseconds. EnableAutoShowAppOpen
     * sets it from seconds, so 30 becomes 30000.
     */
    static long intervalMs;
    private boolean bAppOpenLifecycleCallbacksRegistered = false;
    /**
     * Starts at 0, so the first qualifying resume always passes the interval check.
     */
    static long lastAppOpenShowTime = 0;
    /**
     * The wall-clock time the current App Open ad finished loading. 0 means there is no current
     * ad, and IsAppOpenAdFresh treats 0 as stale.
     */
    static long lastAppOpenLoadTime = 0;
    /**
     * Set when an interstitial or rewarded ad is shown, so the resume that returns from it shows no
     * App Open ad.
     */
    static boolean bReturningFromFullScreenAd = false;
    /**
     * 4 * 60 * 60 * 1000 = 14,400,000 ms, the age past which a loaded App Open ad is treated as
     * unusable.
     */
    private static final long APP_OPEN_AD_EXPIRATION_MS = 4L * 60L * 60L * 1000L;
    /**
     * Local codes 100 to 102 go through the same load-failed callbacks that also carry SDK error
     * codes.
     */
    private static final int ERROR_ALREADY_LOADING = 100;
    private static final int ERROR_ALREADY_LOADED = 101;
    private static final int ERROR_AD_UNIT_ID_MISSING = 102;

    /**
     * Incremented by every LoadBanner and DestroyBanner. Each banner listener captures the value
     * current when it was created and ignores its events once the counter has moved on.
     */
    static int bannerRequestId = 0;

    // Last Ad Unit IDs
    static String lastAppOpenAdUnitId = null;
    static String lastInterstitialAdUnitId = null;
    static String lastRewardedAdUnitId = null;
    static String lastRewardedInterstitialAdUnitId = null;

    /**
     * Positions are sent from native code as integers 0 to 8, reading row by row from top-left to
     * bottom-right.
     */
    public enum BannerGravity {
        TOP_LEFT(0),
        TOP_CENTER(1),
        TOP_RIGHT(2),
        MIDDLE_LEFT(3),
        MIDDLE_CENTER(4),
        MIDDLE_RIGHT(5),
        BOTTOM_LEFT(6),
        BOTTOM_CENTER(7),
        BOTTOM_RIGHT(8);

        private final int value;

        BannerGravity(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * A linear scan over the constants. Any integer with no match, such as 42 or -1, falls
         * back to BOTTOM_CENTER rather than failing.
         */
        public static BannerGravity fromInt(int value) {
            for (BannerGravity e : values()) {
                if (e.value == value) return e;
            }
            return BOTTOM_CENTER;
        }
    }

    /**
     * Size choices are sent from native code as integers 0 to 5.
     */
    public enum BannerAdSize {
        BANNER(0),
        LARGE_BANNER(1),
        MEDIUM_RECTANGLE(2),
        FULL_BANNER(3),
        LEADERBOARD(4),
        ANCHORED_ADAPTIVE(5);

        private final int value;

        BannerAdSize(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Unknown integers fall back to BANNER. For example, 9 yields the standard banner size.
         */
        public static BannerAdSize fromInt(int value) {
            for (BannerAdSize e : values()) {
                if (e.value == value) return e;
            }
            return BANNER;
        }
    }

    /**
     * Returns BANNER when no activity is stored, because the anchored adaptive size needs a
     * Context to measure the screen.
     */
    private AdSize ConvertToAdSize(BannerAdSize size) {
        if (activity == null) return AdSize.BANNER;
        switch (size) {
            case BANNER:
                return AdSize.BANNER;
            case LARGE_BANNER:
                return AdSize.LARGE_BANNER;
            case MEDIUM_RECTANGLE:
                return AdSize.MEDIUM_RECTANGLE;
            case FULL_BANNER:
                return AdSize.FULL_BANNER;
            case LEADERBOARD:
                return AdSize.LEADERBOARD;
            case ANCHORED_ADAPTIVE:
                // FULL_WIDTH asks for a banner spanning the screen width in the current
                // orientation, and the SDK computes the matching height.
                return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, AdSize.FULL_WIDTH);
            default:
                return AdSize.BANNER;
        }
    }

    /**
     * Turns a BannerGravity into Gravity bits for FrameLayout.LayoutParams. For example,
     * MIDDLE_LEFT gives CENTER_VERTICAL | LEFT and MIDDLE_CENTER gives CENTER.
     */
    private int ConvertToAndroidGravity(BannerGravity gravity) {
        switch (gravity) {
            case TOP_LEFT:
                return Gravity.TOP | Gravity.LEFT;
            case TOP_CENTER:
                return Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            case TOP_RIGHT:
                return Gravity.TOP | Gravity.RIGHT;
            case MIDDLE_LEFT:
                return Gravity.CENTER_VERTICAL | Gravity.LEFT;
            case MIDDLE_CENTER:
                return Gravity.CENTER;
            case MIDDLE_RIGHT:
                return Gravity.CENTER_VERTICAL | Gravity.RIGHT;
            case BOTTOM_LEFT:
                return Gravity.BOTTOM | Gravity.LEFT;
            case BOTTOM_CENTER:
                return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            case BOTTOM_RIGHT:
                return Gravity.BOTTOM | Gravity.RIGHT;
            default:
                return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL; // Default
        }
    }

    /**
     * Creates the single instance on first call and returns the same object afterwards.
     */
    public static AdMobManager GetInstance() {
        if (instance == null) {
            instance = new AdMobManager();
        }
        return instance;
    }

    /**
     * Initializes the Google Mobile Ads SDK.
     */
    public void InitializeAdMob(Activity act) {
        // The activity is stored even when the SDK is already initialized, so later calls without
        // an Activity argument have one to use.
        this.activity = act;
        // A repeat call reports completion at once without initializing the SDK again.
        if (bIsAdMobReady) {
            nativeInitComplete();
            return;
        }

        // The SDK calls this listener when initialization finishes. The flag is set before
        // notifying native code, so IsAdMobReady already returns true inside nativeInitComplete.
        MobileAds.initialize(act, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                bIsAdMobReady = true;
                nativeInitComplete();
            }
        });
    }

    /**
     * Checks if the SDK has been initialized.
     */
    public boolean IsAdMobReady() {
        return bIsAdMobReady;
    }

    /**
     * Checks if an App Open ad is ready to be shown.
     */
    public boolean IsAppOpenReady() {
        // All three conditions must hold. An ad whose flag is still set but which loaded four or
        // more hours ago reports as not ready.
        return bIsAppOpenAdReady && appOpenAd != null && IsAppOpenAdFresh();
    }

    /**
     * Checks if a Banner ad is ready to be shown.
     */
    public boolean IsBannerReady() {
        // True from a successful load until DestroyBanner runs, a newer LoadBanner starts, or the
        // load fails.
        return bIsBannerReady;
    }

    /**
     * Checks if the Banner ad exists and is currently visible.
     */
    public boolean IsBannerVisible() {
        // Returns false when there is no banner. A banner hidden by HideBanner is GONE, so this
        // also returns false for it.
        if (bannerView == null) {
            return false;
        }
        return bannerView.getVisibility() == View.VISIBLE;
    }

    /**
     * Checks if an Interstitial ad is ready to be shown.
     */
    public boolean IsInterstitialReady() {
        return bIsInterstitialReady;
    }

    /**
     * Checks if a Rewarded ad is ready to be shown.
     */
    public boolean IsRewardedReady() {
        return bIsRewardedReady;
    }

    /**
     * Checks if a Rewarded Interstitial ad is ready to be shown.
     */
    public boolean IsRewardedInterstitialReady() {
        return bIsRewardedInterstitialReady;
    }

    private boolean IsAppOpenAdFresh() {
        // A zero timestamp means no ad is held. Load start, show, show failure and load failure
        // all reset it to 0.
        if (lastAppOpenLoadTime <= 0) {
            return false;
        }
        // Uses a strict comparison. An ad loaded 3 h 59 min ago is fresh, while one loaded exactly
        // 14,400,000 ms ago is not.
        return (System.currentTimeMillis() - lastAppOpenLoadTime) < APP_OPEN_AD_EXPIRATION_MS;
    }

    /**
     * Loads a new Banner ad.
     * @param adSizeValue Integer corresponding to AdMobManager.BannerAdSize.
     */
    public void LoadBanner(Activity act, String adUnitId, int adSizeValue) {
        // Loads a banner but does not attach it. ShowBanner must be called after
        // nativeOnBannerLoaded to put it on screen.
        this.activity = act;
        // This failure is reported synchronously on the calling thread, before any switch to the
        // UI thread.
        if (adUnitId == null || adUnitId.isEmpty()) {
            nativeOnBannerLoadFailed(ERROR_AD_UNIT_ID_MISSING, "Ad Unit ID missing.");
            return;
        }
        // AdView must be created and changed on the UI thread, so all banner setup happens inside
        // this block.
        this.activity.runOnUiThread(() -> {
            if (bannerView != null) {
                // This block already runs on the UI thread, so runOnUiThread inside DestroyBanner
                // executes immediately. The old view is detached, destroyed and nulled before the
                // new one is created.
                DestroyBanner();
            }

            // Runs after DestroyBanner's own increment. Starting from 4, DestroyBanner makes it 5,
            // this makes it 6, and the new listener captures 6.
            final int requestId = ++bannerRequestId;
            // Stays false until this request's onAdLoaded, so ShowBanner refuses to show the
            // banner while it is loading.
            bIsBannerReady = false;

            BannerAdSize size = BannerAdSize.fromInt(adSizeValue);
            AdSize bannerAdSize = ConvertToAdSize(size);

            // The view is bound to the activity from this call and replaces any earlier banner in
            // the static field.
            bannerView = new AdView(this.activity);
            bannerView.setAdUnitId(adUnitId);
            bannerView.setAdSize(bannerAdSize);

            bannerView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Ignores callbacks from a banner that a later LoadBanner or DestroyBanner has
                    // replaced, so they cannot flip the ready flag of the current banner.
                    if (requestId != bannerRequestId) return;
                    bIsBannerReady = true;
                    nativeOnBannerLoaded();
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                    if (requestId != bannerRequestId) return;
                    bIsBannerReady = false;
                    nativeOnBannerLoadFailed(adError.getCode(), adError.getMessage());
                }

                @Override
                public void onAdOpened() {
                    if (requestId != bannerRequestId) return;
                    // Banner event codes sent to native code are 0 opened, 1 clicked, 2 closed and
                    // 3 impression.
                    nativeOnBannerEvent(0);
                }

                @Override
                public void onAdClicked() {
                    if (requestId != bannerRequestId) return;
                    nativeOnBannerEvent(1);
                }

                @Override
                public void onAdClosed() {
                    if (requestId != bannerRequestId) return;
                    nativeOnBannerEvent(2);
                }

                @Override
                public void onAdImpression() {
                    if (requestId != bannerRequestId) return;
                    nativeOnBannerEvent(3);
                }
            });

            // Sends a default request. The result arrives only through the listener above, never
            // as a return value.
            bannerView.loadAd(new AdRequest.Builder().build());
        });
    }

    /**
     * Shows the currently loaded Banner ad at a specified position.
     * @param gravity Integer corresponding to AdMobManager.BannerGravity values.
     */
    public void ShowBanner(Activity act, int gravity, int marginX, int marginY) {
        // Requires a banner that finished loading. The check runs on the calling thread and
        // reports failure code 1, while exceptions during layout report code 0.
        this.activity = act;
        if (bannerView == null || !bIsBannerReady) {
            nativeOnBannerShowFailed(1, "Banner not loaded or null.");
            return;
        }

        final BannerGravity g = BannerGravity.fromInt(gravity);

        activity.runOnUiThread(() -> {
            try {
                // A view can have only one parent, so a banner shown before is detached first.
                // Without this, addView below would throw.
                if (bannerView.getParent() != null) {
                    ((ViewGroup) bannerView.getParent()).removeView(bannerView);
                }

                // WRAP_CONTENT lets the view take the ad's own size, and the gravity then places
                // it inside the content FrameLayout.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );

                params.gravity = ConvertToAndroidGravity(g);
                // Top and middle gravities store marginY negated in topMargin, and bottom
                // gravities store it unchanged in bottomMargin. With marginY 20, TOP_CENTER gives
                // topMargin -20 and BOTTOM_CENTER gives bottomMargin 20.
                switch (g) {
                    case TOP_LEFT:
                    case TOP_CENTER:
                    case TOP_RIGHT:
                    case MIDDLE_LEFT:
                    case MIDDLE_CENTER:
                    case MIDDLE_RIGHT:
                        params.topMargin = -marginY;
                        break;
                    // Bottom
                    case BOTTOM_LEFT:
                    case BOTTOM_CENTER:
                    case BOTTOM_RIGHT:
                        params.bottomMargin = marginY;
                        break;
                }
                // Applied as leftMargin for every gravity, including the right-aligned ones.
                params.leftMargin = marginX;

                // android.R.id.content is the frame that holds the activity's content view. Adding
                // the banner there and bringing it to the front draws it above the views already
                // present.
                ViewGroup contentView = activity.findViewById(android.R.id.content);
                contentView.addView(bannerView, params);
                contentView.bringChildToFront(bannerView);

                // Resets visibility explicitly, so a banner hidden earlier with HideBanner appears
                // again.
                bannerView.setVisibility(View.VISIBLE);
                nativeOnBannerShown();
            } catch (Exception e) {
                // Any exception during reparenting or layout is reported instead of escaping the
                // UI-thread runnable. The message can be null here.
                nativeOnBannerShowFailed(0, e.getMessage());
            }
        });
    }

    /**
     * Hides the currently showing Banner ad.
     */
    public void HideBanner() {
        // Checked once on the caller's thread to skip posting when there is nothing to hide. The
        // check is repeated inside the runnable.
        if (bannerView == null) return;
        activity.runOnUiThread(() -> {
            // A DestroyBanner queued before this block may already have removed the view.
            if (bannerView == null) return;
            // GONE removes the banner from layout but keeps the loaded view, so ShowBanner can
            // display it again without reloading.
            bannerView.setVisibility(View.GONE);
        });
    }

    /**
     * Cleans up and removes the Banner ad.
     */
    public void DestroyBanner() {
        // Incremented at once on the caller's thread, so events from the current banner are
        // ignored even before its view is removed on the UI thread.
        bannerRequestId++;

        // With no view there is nothing to remove, but the ready flag is still cleared.
        if (bannerView == null) {
            bIsBannerReady = false;
            return;
        }
        activity.runOnUiThread(() -> {
            // An earlier queued DestroyBanner may already have removed the view.
            if (bannerView == null) return;
            if (bannerView.getParent() != null) {
                ((ViewGroup) bannerView.getParent()).removeView(bannerView);
            }
            // The view is destroyed and nulled, so later Show, Hide and visibility checks see no
            // banner and LoadBanner must run again.
            bannerView.destroy();
            bannerView = null;
            bIsBannerReady = false;
        });
    }

    /**
     * Sets up automatic App Open display. It stores the ad unit ID and interval, preloads an ad
     * when none is usable, and registers lifecycle callbacks once.
     */
    public void EnableAutoShowAppOpen(Activity act, String adUnitId, int iInterval) {
        this.activity = act;
        bAutoShowAppOpenEnabled = true;
        lastAppOpenAdUnitId = adUnitId;
        // Converts seconds to milliseconds and clamps negatives to 0. For example, 30 becomes
        // 30000, and -5 becomes 0, so the interval never blocks a show.
        intervalMs = Math.max(0, iInterval) * 1000L;

        // Preloads so that an ad can be ready by the next resume. LoadAppOpen reports its own
        // errors if a load is already running.
        if (!IsAppOpenReady() && lastAppOpenAdUnitId != null) {
            activity.runOnUiThread(() -> {
                this.LoadAppOpen(act, lastAppOpenAdUnitId);
            });
        }

        // Registered once per instance. The class of act from this first registration defines
        // which Activity class triggers auto-show. Only the class is kept, not the Activity.
        if (bAppOpenLifecycleCallbacksRegistered) return;
        bAppOpenLifecycleCallbacksRegistered = true;
        // Comparing classes instead of holding the Activity avoids keeping a reference to a
        // possibly destroyed Activity in a long-lived callback.
        final Class<? extends Activity> autoShowActivityClass = act.getClass();

        act.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, android.os.Bundle savedInstanceState) {}
            @Override public void onActivityStarted(Activity activity) {}
            @Override public void onActivityResumed(Activity resumedActivity) {
                // DisableAutoShowAppOpen only clears this flag. The callbacks stay registered, and
                // enabling again turns them back on without registering twice.
                if (!bAutoShowAppOpenEnabled) return;

                // An exact class comparison, so subclasses and every other Activity in the app
                // never trigger auto-show.
                if (resumedActivity.getClass() != autoShowActivityClass) return;
                // Set when an interstitial, rewarded or rewarded interstitial ad is shown. This
                // consumes it once, so only the first matching resume after such an ad is skipped.
                if (bReturningFromFullScreenAd) {
                    bReturningFromFullScreenAd = false;
                    return;
                }

                // Interval check
                long now = System.currentTimeMillis();
                // With intervalMs 60000, a last show at T and a resume at T + 45000, the resume is
                // skipped. A resume at T + 60000 goes on.
                if (now - lastAppOpenShowTime < intervalMs) return;

                // ShowAppOpen runs inline because this runnable is already on the UI thread. The
                // show time is then recorded whether the show succeeded or reported a failure.
                if (IsAppOpenReady()) {
                    resumedActivity.runOnUiThread(() -> {
                        AdMobManager.this.ShowAppOpen(resumedActivity, true, false);
                        lastAppOpenShowTime = System.currentTimeMillis();
                    });
                    return;
                }

                // With no usable ad, this resume shows nothing. A load starts instead so that a
                // later resume can show the ad.
                if (lastAppOpenAdUnitId != null)
                    resumedActivity.runOnUiThread(() -> {
                        AdMobManager.this.LoadAppOpen(resumedActivity, lastAppOpenAdUnitId);
                    });
            }

            @Override public void onActivityPaused(Activity activity) {}
            @Override public void onActivityStopped(Activity activity) {}
            @Override public void onActivitySaveInstanceState(Activity activity, android.os.Bundle outState) {}
            @Override public void onActivityDestroyed(Activity activity) {}
        });
    }

    public void DisableAutoShowAppOpen() {
        bAutoShowAppOpenEnabled = false;
    }

    /**
     * Loads a new App Open ad.
     */
    public void LoadAppOpen(Activity act, String adUnitId) {
        // Loads one App Open ad. The ready and loading flags make concurrent or redundant calls
        // report error 100 or 101 instead of starting a second request.
        this.activity = act;
        // Reported synchronously on the calling thread, before any switch to the UI thread.
        if (adUnitId == null || adUnitId.isEmpty()) {
            nativeOnAppOpenLoadFailed(ERROR_AD_UNIT_ID_MISSING, "Ad Unit ID missing.");
            return;
        }

        activity.runOnUiThread(() -> {
            // The checks and the flag writes below run together inside this one UI-thread
            // runnable.
            if (bIsAppOpenAdLoading) {
                nativeOnAppOpenLoadFailed(ERROR_ALREADY_LOADING, "App Open Ad is already loading.");
                return;
            }
            // Includes the freshness test, so an expired ad does not block a reload and is
            // replaced instead.
            if (bIsAppOpenAdReady && appOpenAd != null && IsAppOpenAdFresh()) {
                nativeOnAppOpenLoadFailed(ERROR_ALREADY_LOADED, "App Open Ad is already loaded.");
                return;
            }

            // All state is reset before the request. The zero timestamp keeps IsAppOpenReady false
            // until onAdLoaded stores a new time.
            lastAppOpenAdUnitId = adUnitId;
            appOpenAd = null;
            bIsAppOpenAdReady = false;
            bIsAppOpenAdLoading = true;
            lastAppOpenLoadTime = 0;

            AppOpenAd.load(act, adUnitId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull AppOpenAd ad) {
                    appOpenAd = ad;
                    bIsAppOpenAdReady = true;
                    bIsAppOpenAdLoading = false;
                    // The four-hour freshness window starts when loading completes, not when the
                    // request was made.
                    lastAppOpenLoadTime = System.currentTimeMillis();

                    appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Dismissal reports completion. A reload happens only if the last
                            // ShowAppOpen call passed _autoReload true, using the remembered ad
                            // unit ID.
                            nativeOnAppOpenCompleted();
                            if (autoReloadAppOpen && lastAppOpenAdUnitId != null) {
                                act.runOnUiThread(() -> {
                                    AdMobManager.this.LoadAppOpen(act, lastAppOpenAdUnitId);
                                });
                            }
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            // A failed show discards the ad, so a new load is needed before the
                            // next show.
                            appOpenAd = null;
                            bIsAppOpenAdReady = false;
                            lastAppOpenLoadTime = 0;
                            nativeOnAppOpenShowFailed(adError.getCode(), adError.getMessage());
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // The ad is dropped as soon as it is on screen, so the next show needs
                            // a new load. Unlike the other full-screen formats, this does not set
                            // bReturningFromFullScreenAd.
                            appOpenAd = null;
                            bIsAppOpenAdReady = false;
                            lastAppOpenLoadTime = 0;
                            nativeOnAppOpenStarted();
                        }

                        @Override
                        public void onAdImpression() {
                            // App Open event codes sent to native code are 1 impression and 0
                            // clicked.
                            nativeOnAppOpenEvent(1);
                        }

                        @Override
                        public void onAdClicked() {
                            nativeOnAppOpenEvent(0);
                        }
                    });
                    // The content callback is attached before native code is told, so a show
                    // started from nativeOnAppOpenLoaded already has it in place.
                    nativeOnAppOpenLoaded();
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // Clears the loading flag, so a later LoadAppOpen can retry straight away.
                    appOpenAd = null;
                    bIsAppOpenAdReady = false;
                    bIsAppOpenAdLoading = false;
                    lastAppOpenLoadTime = 0;
                    nativeOnAppOpenLoadFailed(loadAdError.getCode(), loadAdError.getMessage());
                }
            });
        });
    }

    /**
     * Shows the loaded App Open ad.
     */
    public void ShowAppOpen(Activity act, boolean _autoReload, boolean _bForceImmersiveMode) {
        // Used both by callers and by the auto-show lifecycle callback, which passes autoReload
        // true and immersive mode false.
        this.activity = act;
        // Stored before showing, because the dismissal callback reads the static flag rather than
        // this argument.
        SetAutoReloadAppOpen(_autoReload);
        activity.runOnUiThread(() -> {
            // An unready, missing or expired ad is cleared here and reported with code 0, so a
            // following LoadAppOpen is not blocked by error 101.
            if (!bIsAppOpenAdReady || appOpenAd == null || !IsAppOpenAdFresh()) {
                bIsAppOpenAdReady = false;
                appOpenAd = null;
                lastAppOpenLoadTime = 0;
                nativeOnAppOpenShowFailed(0, "App Open Ad not ready, null, or expired.");
                return;
            }
            try {
                // Immersive mode is set on each show, just before the ad is displayed.
                appOpenAd.setImmersiveMode(_bForceImmersiveMode);
                appOpenAd.show(act);
            } catch (Exception e) {
                // If show throws, the ad is dropped, just as when the SDK reports a show failure.
                bIsAppOpenAdReady = false;
                appOpenAd = null;
                lastAppOpenLoadTime = 0;
                nativeOnAppOpenShowFailed(0, e.getMessage() != null ? e.getMessage() : "Unknown error");
            }
        });
    }

    public void SetAutoReloadAppOpen(boolean _bAutoReloadAppOpen) {
        autoReloadAppOpen = _bAutoReloadAppOpen;
    }

    /**
     * Loads a new Interstitial ad.
     */
    public void LoadInterstitial(Activity act, String adUnitId) {
        // Follows the same load pattern as LoadAppOpen but without any expiry time. A loaded
        // interstitial stays ready until it is shown or fails.
        this.activity = act;
        if (adUnitId == null || adUnitId.isEmpty()) {
            nativeOnInterstitialLoadFailed(ERROR_AD_UNIT_ID_MISSING, "Ad Unit ID missing.");
            return;
        }
        activity.runOnUiThread(() -> {
            if (bIsInterstitialLoading) {
                nativeOnInterstitialLoadFailed(ERROR_ALREADY_LOADING, "Interstitial is already loading.");
                return;
            }
            // Only the ready flag and the object are checked here, with no age limit.
            if (bIsInterstitialReady && interstitialAd != null) {
                nativeOnInterstitialLoadFailed(ERROR_ALREADY_LOADED, "Interstitial is already loaded.");
                return;
            }

            // Remembered so that dismissal with auto-reload enabled can request the same unit
            // again.
            lastInterstitialAdUnitId = adUnitId;
            interstitialAd = null;
            bIsInterstitialReady = false;
            bIsInterstitialLoading = true;

            InterstitialAd.load(act, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd ad) {
                    interstitialAd = ad;
                    bIsInterstitialReady = true;
                    bIsInterstitialLoading = false;

                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Completion is reported first. A reload follows only if the last
                            // ShowInterstitial asked for one.
                            nativeOnInterstitialCompleted();
                            if (autoReloadInterstitial && lastInterstitialAdUnitId != null) {
                                act.runOnUiThread(() -> {
                                    AdMobManager.this.LoadInterstitial(act, lastInterstitialAdUnitId);
                                });
                            }
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            interstitialAd = null;
                            bIsInterstitialReady = false;
                            // Also clears the loading flag, so a LoadInterstitial right after a
                            // failed show is not refused.
                            bIsInterstitialLoading = false;
                            nativeOnInterstitialShowFailed(adError.getCode(), adError.getMessage());
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            interstitialAd = null;
                            bIsInterstitialReady = false;
                            bIsInterstitialLoading = false;
                            // Marks the coming resume as a return from this ad, so auto-show skips
                            // the App Open ad that would otherwise appear on top of it.
                            bReturningFromFullScreenAd = true;
                            nativeOnInterstitialStarted();
                        }

                        @Override
                        public void onAdImpression() {
                            // Interstitial event codes sent to native code are 1 impression and 0
                            // clicked.
                            nativeOnInterstitialEvent(1);
                        }

                        @Override
                        public void onAdClicked() {
                            nativeOnInterstitialEvent(0);
                        }
                    });
                    // Native code is told only after the content callback is attached.
                    nativeOnInterstitialLoaded();
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    interstitialAd = null;
                    bIsInterstitialReady = false;
                    bIsInterstitialLoading = false;
                    nativeOnInterstitialLoadFailed(loadAdError.getCode(), loadAdError.getMessage());
                }
            });
        });
    }

    /**
     * Shows the loaded Interstitial ad.
     */
    public void ShowInterstitial(Activity act, boolean _autoReload, boolean _bForceImmersiveMode) {
        // Stores the auto-reload choice, then shows the ad on the UI thread. Failures in both the
        // not-ready and exception paths report code 0.
        this.activity = act;
        SetAutoReloadInterstitial(_autoReload);
        activity.runOnUiThread(() -> {
            // A missing ad with a set flag, or the reverse, is treated as not ready, and both
            // fields are reset to agree.
            if (!bIsInterstitialReady || interstitialAd == null) {
                bIsInterstitialReady = false;
                interstitialAd = null;
                nativeOnInterstitialShowFailed(0, "Interstitial not ready or null.");
                return;
            }

            try {
                interstitialAd.setImmersiveMode(_bForceImmersiveMode);
                interstitialAd.show(act);
            } catch (Exception e) {
                bIsInterstitialReady = false;
                interstitialAd = null;
                nativeOnInterstitialShowFailed(0, e.getMessage() != null ? e.getMessage() : "Unknown error");
            }
        });
    }

    public void SetAutoReloadInterstitial(boolean _bAutoReloadInterstitial) {
        autoReloadInterstitial = _bAutoReloadInterstitial;
    }

    /**
     * Loads a new Rewarded ad.
     */
    public void LoadRewarded(Activity act, String adUnitId) {
        // Follows the same load pattern as LoadInterstitial, with the Rewarded callbacks and error
        // messages.
        this.activity = act;
        if (adUnitId == null || adUnitId.isEmpty()) {
            nativeOnRewardedLoadFailed(ERROR_AD_UNIT_ID_MISSING, "Ad Unit ID missing.");
            return;
        }
        activity.runOnUiThread(() -> {
            if (bIsRewardedLoading) {
                nativeOnRewardedLoadFailed(ERROR_ALREADY_LOADING, "Rewarded ad is already loading.");
                return;
            }
            if (bIsRewardedReady && rewardedAd != null) {
                nativeOnRewardedLoadFailed(ERROR_ALREADY_LOADED, "Rewarded ad is already loaded.");
                return;
            }

            // Remembered for the auto-reload that follows dismissal.
            lastRewardedAdUnitId = adUnitId;
            rewardedAd = null;
            bIsRewardedReady = false;
            bIsRewardedLoading = true;

            RewardedAd.load(act, adUnitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull RewardedAd ad) {
                    rewardedAd = ad;
                    bIsRewardedReady = true;
                    bIsRewardedLoading = false;

                    rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Dismissal reports completion. The reward itself arrives separately
                            // through the listener passed to show.
                            nativeOnRewardedCompleted();
                            if (autoReloadRewarded && lastRewardedAdUnitId != null) {
                                act.runOnUiThread(() -> {
                                    AdMobManager.this.LoadRewarded(act, lastRewardedAdUnitId);
                                });
                            }
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            // A failed show drops the ad, and a new LoadRewarded is needed.
                            rewardedAd = null;
                            bIsRewardedReady = false;
                            nativeOnRewardedShowFailed(adError.getCode(), adError.getMessage());
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            rewardedAd = null;
                            bIsRewardedReady = false;
                            // Suppresses App Open auto-show on the resume that follows this ad.
                            bReturningFromFullScreenAd = true;
                            nativeOnRewardedStarted();
                        }

                        @Override
                        public void onAdImpression() {
                            // Rewarded event codes sent to native code are 1 impression and 0
                            // clicked.
                            nativeOnRewardedEvent(1);
                        }

                        @Override
                        public void onAdClicked() {
                            nativeOnRewardedEvent(0);
                        }
                    });
                    nativeOnRewardedLoaded();
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    rewardedAd = null;
                    bIsRewardedReady = false;
                    bIsRewardedLoading = false;
                    nativeOnRewardedLoadFailed(loadAdError.getCode(), loadAdError.getMessage());
                }
            });
        });
    }

    /**
     * Shows the loaded Rewarded ad.
     */
    public void ShowRewarded(Activity act, boolean _autoReload, boolean _bForceImmersiveMode) {
        // Stores the auto-reload choice, then shows on the UI thread with a reward listener
        // attached.
        this.activity = act;
        SetAutoReloadRewarded(_autoReload);
        activity.runOnUiThread(() -> {
            if (!bIsRewardedReady || rewardedAd == null) {
                bIsRewardedReady = false;
                rewardedAd = null;
                nativeOnRewardedShowFailed(0, "Rewarded not ready or null.");
                return;
            }

            try {
                rewardedAd.setImmersiveMode(_bForceImmersiveMode);
                // The SDK calls this listener when the user earns the reward. Its amount and type
                // go to native code separately from the Started and Completed callbacks.
                rewardedAd.show(act, rewardItem -> {
                    nativeOnRewardEarned(rewardItem.getAmount(), rewardItem.getType());
                });
            } catch (Exception e) {
                bIsRewardedReady = false;
                rewardedAd = null;
                nativeOnRewardedShowFailed(0, e.getMessage() != null ? e.getMessage() : "Unknown error");
            }
        });
    }

    public void SetAutoReloadRewarded(boolean _bAutoReloadRewarded) {
        autoReloadRewarded = _bAutoReloadRewarded;
    }

    /**
     * Loads a new Rewarded Interstitial ad.
     */
    public void LoadRewardedInterstitial(Activity act, String adUnitId) {
        // Follows the same load pattern as LoadRewarded, for the rewarded interstitial format.
        this.activity = act;
        if (adUnitId == null || adUnitId.isEmpty()) {
            nativeOnRewardedInterstitialLoadFailed(ERROR_AD_UNIT_ID_MISSING, "Ad Unit ID missing.");
            return;
        }
        activity.runOnUiThread(() -> {
            if (bIsRewardedInterstitialLoading) {
                nativeOnRewardedInterstitialLoadFailed(ERROR_ALREADY_LOADING, "Rewarded interstitial is already loading.");
                return;
            }
            if (bIsRewardedInterstitialReady && rewardedInterstitialAd != null) {
                nativeOnRewardedInterstitialLoadFailed(ERROR_ALREADY_LOADED, "Rewarded interstitial is already loaded.");
                return;
            }

            // Remembered for the auto-reload after dismissal.
            lastRewardedInterstitialAdUnitId = adUnitId;
            rewardedInterstitialAd = null;
            bIsRewardedInterstitialReady = false;
            bIsRewardedInterstitialLoading = true;

            RewardedInterstitialAd.load(act, adUnitId, new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull RewardedInterstitialAd ad) {
                    rewardedInterstitialAd = ad;
                    bIsRewardedInterstitialReady = true;
                    bIsRewardedInterstitialLoading = false;

                    rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Reports completion, then reloads only when the last
                            // ShowRewardedInterstitial asked for it.
                            nativeOnRewardedInterstitialCompleted();
                            if (autoReloadRewardedInterstitial && lastRewardedInterstitialAdUnitId != null) {
                                act.runOnUiThread(() -> {
                                    AdMobManager.this.LoadRewardedInterstitial(act, lastRewardedInterstitialAdUnitId);
                                });
                            }
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            rewardedInterstitialAd = null;
                            bIsRewardedInterstitialReady = false;
                            nativeOnRewardedInterstitialShowFailed(adError.getCode(), adError.getMessage());
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            rewardedInterstitialAd = null;
                            bIsRewardedInterstitialReady = false;
                            // Suppresses App Open auto-show on the next resume of the auto-show
                            // activity.
                            bReturningFromFullScreenAd = true;
                            nativeOnRewardedInterstitialStarted();
                        }

                        @Override
                        public void onAdImpression() {
                            // Rewarded interstitial event codes sent to native code are 1
                            // impression and 0 clicked.
                            nativeOnRewardedInterstitialEvent(1);
                        }

                        @Override
                        public void onAdClicked() {
                            nativeOnRewardedInterstitialEvent(0);
                        }
                    });
                    nativeOnRewardedInterstitialLoaded();
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    rewardedInterstitialAd = null;
                    bIsRewardedInterstitialReady = false;
                    bIsRewardedInterstitialLoading = false;
                    nativeOnRewardedInterstitialLoadFailed(loadAdError.getCode(), loadAdError.getMessage());
                }
            });
        });
    }

    /**
     * Shows the loaded Rewarded Interstitial ad.
     */
    public void ShowRewardedInterstitial(Activity act, boolean _autoReload, boolean _bForceImmersiveMode) {
        // Stores the auto-reload choice, then shows on the UI thread with a reward listener
        // attached.
        this.activity = act;
        SetAutoReloadRewardedInterstitial(_autoReload);
        activity.runOnUiThread(() -> {
            if (!bIsRewardedInterstitialReady || rewardedInterstitialAd == null) {
                bIsRewardedInterstitialReady = false;
                rewardedInterstitialAd = null;
                nativeOnRewardedInterstitialShowFailed(0, "Rewarded interstitial not ready or null.");
                return;
            }

            try {
                rewardedInterstitialAd.setImmersiveMode(_bForceImmersiveMode);
                // The earned reward for this format goes to nativeOnInterstitialRewardEarned, not
                // to nativeOnRewardEarned.
                rewardedInterstitialAd.show(act, rewardItem -> {
                    nativeOnInterstitialRewardEarned(rewardItem.getAmount(), rewardItem.getType());
                });
            } catch (Exception e) {
                bIsRewardedInterstitialReady = false;
                rewardedInterstitialAd = null;
                nativeOnRewardedInterstitialShowFailed(0, e.getMessage() != null ? e.getMessage() : "Unknown error");
            }
        });
    }

    public void SetAutoReloadRewardedInterstitial(boolean _bAutoReloadRewardedInterstitial) {
        autoReloadRewardedInterstitial = _bAutoReloadRewardedInterstitial;
    }

    // --- User consent (UMP / GDPR) ---

    public void ConfigureAdMobPrivacy(boolean childDirected, boolean underAgeOfConsent) {
        // Sets the SDK-wide request configuration that ad requests after this call use, so call it
        // before loading any ads.
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder()
                        .setTagForChildDirectedTreatment(childDirected ? RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE : RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE)
                        .setTagForUnderAgeOfConsent(underAgeOfConsent ? RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE : RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_FALSE)
                        .build());
    }

    /**
     * Asks the UMP consent state whether ad requests may be made under the information gathered so
     * far.
     */
    public boolean CanRequestAds(Activity act) {
        return UserMessagingPlatform.getConsentInformation(act).canRequestAds();
    }

    /**
     * Returns the raw ConsentInformation.ConsentStatus integer for native code to interpret.
     */
    public int GetConsentStatus(Activity act) {
        return UserMessagingPlatform.getConsentInformation(act).getConsentStatus();
    }

    /**
     * True only for OBTAINED. Statuses such as NOT_REQUIRED also give false here, even though ads
     * may still be requestable.
     */
    public boolean IsConsentGiven(Activity act) {
        return UserMessagingPlatform.getConsentInformation(act).getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED;
    }

    /**
     * First refreshes consent information, then loads and shows the form only if UMP says one is
     * required. The outcome goes to native code through a single completion or error callback.
     */
    public void RequestConsentForm(Activity act, boolean underAgeOfConsent) {
        final ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(act);
        final ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(underAgeOfConsent)
                .build();

        consentInformation.requestConsentInfoUpdate(
                act,
                params,
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(act, formError -> {
                    if (formError != null) {
                        nativeOnConsentError(formError.getErrorCode(), formError.getMessage());
                        return;
                    }
                    // Reads the status after the form closes, or at once when no form was
                    // required.
                    nativeOnConsentFormCompleted(consentInformation.getConsentStatus());
                }),
                requestError -> nativeOnConsentError(requestError.getErrorCode(), requestError.getMessage()));
    }

    public void ForceConsentForm(Activity act) {
        final ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(act);
        // Stored consent is cleared first, so the following update starts without consent and the
        // form can appear again.
        consentInformation.reset();
        // Unlike RequestConsentForm, this always sends the under-age tag as false.
        final ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        consentInformation.requestConsentInfoUpdate(
                act,
                params,
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(act, formError -> {
                    if (formError != null) {
                        nativeOnConsentError(formError.getErrorCode(), formError.getMessage());
                        return;
                    }
                    nativeOnConsentFormCompleted(consentInformation.getConsentStatus());
                }),
                requestError -> nativeOnConsentError(requestError.getErrorCode(), requestError.getMessage()));
    }

    /** Clears the stored consent state. Call {@link #RequestConsentForm} or {@link #ForceConsentForm} next. */
    public void ResetConsentState(Activity act) {
        // Only clears the stored consent. No form is shown and no native callback is made.
        UserMessagingPlatform.getConsentInformation(act).reset();
    }

    // Implemented in native code
    private static native void nativeInitComplete();

    /**
     * These callbacks run on whichever thread triggers them. Missing ad unit IDs and not-loaded
     * banners are reported on the calling thread, and most other outcomes on the UI thread or in
     * SDK callbacks.
     */
    static native void nativeOnAppOpenLoaded();
    static native void nativeOnAppOpenLoadFailed(int code, String message);
    static native void nativeOnAppOpenStarted();
    static native void nativeOnAppOpenCompleted();
    /**
     * Receives 0 for a click and 1 for an impression.
     */
    static native void nativeOnAppOpenEvent(int eventType);
    static native void nativeOnAppOpenShowFailed(int code, String message);
    private static native void nativeOnBannerShown();
    private static native void nativeOnBannerShowFailed(int code, String message);

    static native void nativeOnBannerLoaded();
    static native void nativeOnBannerLoadFailed(int code, String message);
    /**
     * Receives 0 opened, 1 clicked, 2 closed and 3 impression, but only for the current banner
     * request.
     */
    static native void nativeOnBannerEvent(int eventType);

    private static native void nativeOnConsentError(int code, String message);
    /**
     * Receives the ConsentStatus integer read after the consent flow finishes.
     */
    private static native void nativeOnConsentFormCompleted(int consentStatus);

    static native void nativeOnInterstitialLoaded();
    static native void nativeOnInterstitialLoadFailed(int code, String message);
    static native void nativeOnInterstitialStarted();
    static native void nativeOnInterstitialCompleted();
    static native void nativeOnInterstitialEvent(int eventType);
    static native void nativeOnInterstitialShowFailed(int code, String message);
    private static native void nativeOnInterstitialRewardEarned(int amount, String type);

    static native void nativeOnRewardedLoaded();
    static native void nativeOnRewardedLoadFailed(int code, String message);
    static native void nativeOnRewardedStarted();
    static native void nativeOnRewardedCompleted();
    static native void nativeOnRewardedEvent(int eventType);
    static native void nativeOnRewardedShowFailed(int code, String message);
    /**
     * Called with the amount and type of the reward earned from a Rewarded ad.
     */
    private static native void nativeOnRewardEarned(int amount, String type);

    static native void nativeOnRewardedInterstitialLoaded();
    static native void nativeOnRewardedInterstitialLoadFailed(int code, String message);
    static native void nativeOnRewardedInterstitialStarted();
    static native void nativeOnRewardedInterstitialCompleted();
    static native void nativeOnRewardedInterstitialEvent(int eventType);
    static native void nativeOnRewardedInterstitialShowFailed(int code, String message);
}
