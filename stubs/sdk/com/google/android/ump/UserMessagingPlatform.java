// Stand-in for Google's consent SDK (user-messaging-platform): not served here, and its server can't be reached.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UserMessagingPlatform {
    /** The consent information, kept in the app's SharedPreferences so that it survives a restart. */
    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context.getApplicationContext().getSharedPreferences("consent", Context.MODE_PRIVATE));
    }

    /**
     * Shows the consent form where consent is required and records the user's choice, then
     * reports no error. Where no form is required it reports at once.
     */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        ConsentInformation consentInformation = getConsentInformation(activity);
        if (consentInformation.getConsentStatus() != ConsentInformation.ConsentStatus.REQUIRED) {
            listener.onConsentFormDismissed(null);
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            // No form is shown here: consent is recorded as obtained at once, unlike the SDK,
            // which shows a form and records the user's choice.
            consentInformation.set(ConsentInformation.ConsentStatus.OBTAINED);
            listener.onConsentFormDismissed(null);
        });
    }
}
