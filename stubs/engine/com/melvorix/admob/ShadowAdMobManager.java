// Stand-in for the native game engine that loads this plug-in: a Robolectric shadow of
// AdMobManager's native methods. Each call is kept, in order, as one line of text with its
// arguments, for the host to read and clear.
package com.melvorix.admob;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Under Robolectric, each annotated method stands in for the matching native callback of
 * AdMobManager. No engine code runs, and a call's only effect is its record in the one static
 * list. That list outlives a single test, so a test that checks calls() should call clear() first.
 * calls() hands out a copy, which later calls do not change.
 */
@Implements(AdMobManager.class)
public class ShadowAdMobManager {
    private static final List<String> calls = new ArrayList<>();

    /** The calls received so far, oldest first. */
    public static List<String> calls() {
        return new ArrayList<>(calls);
    }

    public static void clear() {
        calls.clear();
    }

    /**
     * Arguments are appended as String.valueOf would render them, so code 3 with message "no fill"
     * gives nativeOnAppOpenLoadFailed(3, no fill): strings are unquoted and null shows as null.
     */
    private static void record(String name, Object... args) {
        StringBuilder line = new StringBuilder(name).append('(');
        for (int i = 0; i < args.length; i++) {
            line.append(i > 0 ? ", " : "").append(args[i]);
        }
        calls.add(line.append(')').toString());
    }

    @Implementation
    protected static void nativeInitComplete() {
        record("nativeInitComplete");
    }

    @Implementation
    protected static void nativeOnAppOpenLoaded() {
        record("nativeOnAppOpenLoaded");
    }

    @Implementation
    protected static void nativeOnAppOpenLoadFailed(int code, String message) {
        record("nativeOnAppOpenLoadFailed", code, message);
    }

    @Implementation
    protected static void nativeOnAppOpenStarted() {
        record("nativeOnAppOpenStarted");
    }

    @Implementation
    protected static void nativeOnAppOpenCompleted() {
        record("nativeOnAppOpenCompleted");
    }

    @Implementation
    protected static void nativeOnAppOpenEvent(int eventType) {
        record("nativeOnAppOpenEvent", eventType);
    }

    @Implementation
    protected static void nativeOnAppOpenShowFailed(int code, String message) {
        record("nativeOnAppOpenShowFailed", code, message);
    }

    @Implementation
    protected static void nativeOnBannerShown() {
        record("nativeOnBannerShown");
    }

    @Implementation
    protected static void nativeOnBannerShowFailed(int code, String message) {
        record("nativeOnBannerShowFailed", code, message);
    }

    @Implementation
    protected static void nativeOnBannerLoaded() {
        record("nativeOnBannerLoaded");
    }

    @Implementation
    protected static void nativeOnBannerLoadFailed(int code, String message) {
        record("nativeOnBannerLoadFailed", code, message);
    }

    @Implementation
    protected static void nativeOnBannerEvent(int eventType) {
        record("nativeOnBannerEvent", eventType);
    }

    @Implementation
    protected static void nativeOnConsentError(int code, String message) {
        record("nativeOnConsentError", code, message);
    }

    @Implementation
    protected static void nativeOnConsentFormCompleted(int consentStatus) {
        record("nativeOnConsentFormCompleted", consentStatus);
    }

    @Implementation
    protected static void nativeOnInterstitialLoaded() {
        record("nativeOnInterstitialLoaded");
    }

    @Implementation
    protected static void nativeOnInterstitialLoadFailed(int code, String message) {
        record("nativeOnInterstitialLoadFailed", code, message);
    }

    @Implementation
    protected static void nativeOnInterstitialStarted() {
        record("nativeOnInterstitialStarted");
    }

    @Implementation
    protected static void nativeOnInterstitialCompleted() {
        record("nativeOnInterstitialCompleted");
    }

    @Implementation
    protected static void nativeOnInterstitialEvent(int eventType) {
        record("nativeOnInterstitialEvent", eventType);
    }

    @Implementation
    protected static void nativeOnInterstitialShowFailed(int code, String message) {
        record("nativeOnInterstitialShowFailed", code, message);
    }

    @Implementation
    protected static void nativeOnInterstitialRewardEarned(int amount, String type) {
        record("nativeOnInterstitialRewardEarned", amount, type);
    }

    @Implementation
    protected static void nativeOnRewardedLoaded() {
        record("nativeOnRewardedLoaded");
    }

    @Implementation
    protected static void nativeOnRewardedLoadFailed(int code, String message) {
        record("nativeOnRewardedLoadFailed", code, message);
    }

    @Implementation
    protected static void nativeOnRewardedStarted() {
        record("nativeOnRewardedStarted");
    }

    @Implementation
    protected static void nativeOnRewardedCompleted() {
        record("nativeOnRewardedCompleted");
    }

    @Implementation
    protected static void nativeOnRewardedEvent(int eventType) {
        record("nativeOnRewardedEvent", eventType);
    }

    @Implementation
    protected static void nativeOnRewardedShowFailed(int code, String message) {
        record("nativeOnRewardedShowFailed", code, message);
    }

    @Implementation
    protected static void nativeOnRewardEarned(int amount, String type) {
        record("nativeOnRewardEarned", amount, type);
    }

    @Implementation
    protected static void nativeOnRewardedInterstitialLoaded() {
        record("nativeOnRewardedInterstitialLoaded");
    }

    @Implementation
    protected static void nativeOnRewardedInterstitialLoadFailed(int code, String message) {
        record("nativeOnRewardedInterstitialLoadFailed", code, message);
    }

    @Implementation
    protected static void nativeOnRewardedInterstitialStarted() {
        record("nativeOnRewardedInterstitialStarted");
    }

    @Implementation
    protected static void nativeOnRewardedInterstitialCompleted() {
        record("nativeOnRewardedInterstitialCompleted");
    }

    @Implementation
    protected static void nativeOnRewardedInterstitialEvent(int eventType) {
        record("nativeOnRewardedInterstitialEvent", eventType);
    }

    @Implementation
    protected static void nativeOnRewardedInterstitialShowFailed(int code, String message) {
        record("nativeOnRewardedInterstitialShowFailed", code, message);
    }
}
