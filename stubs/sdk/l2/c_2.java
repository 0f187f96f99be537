// Stand-in for Google's consent SDK (user-messaging-platform): not served here, and its server can't be reached.
package l2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

/** Consent information: 0 unknown, 1 not required, 2 required, 3 obtained. */
public class c_2 {
    static final int UNKNOWN = 0, NOT_REQUIRED = 1, REQUIRED = 2, OBTAINED = 3;
    /** The SDK's code for a request that failed for lack of internet. */
    static final int INTERNET_ERROR = 2;
    private static final String KEY = "consent_status";

    private final SharedPreferences preferences;

    c_2(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public int getConsentStatus() {
        return preferences.getInt(KEY, UNKNOWN);
    }

    public boolean canRequestAds() {
        int status = getConsentStatus();
        return status == NOT_REQUIRED || status == OBTAINED;
    }

    public void reset() {
        set(UNKNOWN);
    }

    void set(int status) {
        preferences.edit().putInt(KEY, status).apply();
    }

    /**
     * Updates the status on the main thread: under age of consent no consent is required, an
     * unknown status becomes required, an obtained one stays. Without a network it fails.
     */
    public void requestConsentInfoUpdate(Activity activity, d_2 params, b_2 onSuccess, a_2 onFailure) {
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        boolean online = connectivity != null && connectivity.getActiveNetwork() != null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!online) {
                onFailure.a(new e_2(INTERNET_ERROR, "No internet connection."));
                return;
            }
            if (params.underAgeOfConsent) {
                set(NOT_REQUIRED);
            } else if (getConsentStatus() == UNKNOWN) {
                set(REQUIRED);
            }
            onSuccess.a();
        });
    }

    /** Told when an update request fails. */
    public interface a_2 {
        void a(e_2 formError);
    }

    /** Told when an update request succeeds. */
    public interface b_2 {
        void a();
    }
}
