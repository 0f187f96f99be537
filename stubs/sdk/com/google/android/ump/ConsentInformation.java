// Stand-in for Google's consent SDK (user-messaging-platform): not served here, and its server can't be reached.
package com.google.android.ump;

import android.app.Activity;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

/** Consent information, with its status kept in SharedPreferences. */
public class ConsentInformation {
    /** The consent status: 0 unknown, 1 not required, 2 required, 3 obtained. */
    public @interface ConsentStatus {
        int UNKNOWN = 0, NOT_REQUIRED = 1, REQUIRED = 2, OBTAINED = 3;
    }

    /** The SDK's code for a request that failed for lack of internet. */
    static final int INTERNET_ERROR = 2;
    private static final String KEY = "consent_status";

    private final SharedPreferences preferences;

    ConsentInformation(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public int getConsentStatus() {
        return preferences.getInt(KEY, ConsentStatus.UNKNOWN);
    }

    public boolean canRequestAds() {
        int status = getConsentStatus();
        return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
    }

    public void reset() {
        set(ConsentStatus.UNKNOWN);
    }

    void set(int status) {
        preferences.edit().putInt(KEY, status).apply();
    }

    /**
     * Updates the status on the main thread: under age of consent no consent is required, an
     * unknown status becomes required, an obtained one stays. Without a network it fails.
     */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        boolean online = connectivity != null && connectivity.getActiveNetwork() != null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!online) {
                onFailure.onConsentInfoUpdateFailure(new FormError(INTERNET_ERROR, "No internet connection."));
                return;
            }
            // The status comes only from the under-age tag and the stored value, with no server
            // request, unlike the SDK, which asks Google's servers to decide whether consent is
            // required.
            if (params.underAgeOfConsent) {
                set(ConsentStatus.NOT_REQUIRED);
            } else if (getConsentStatus() == ConsentStatus.UNKNOWN) {
                set(ConsentStatus.REQUIRED);
            }
            onSuccess.onConsentInfoUpdateSuccess();
        });
    }

    /** Told when an update request fails. */
    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    /** Told when an update request succeeds. */
    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }
}
