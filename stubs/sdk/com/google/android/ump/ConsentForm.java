// Stand-in for Google's consent SDK (user-messaging-platform): not served here, and its server can't be reached.
package com.google.android.ump;

public class ConsentForm {
    /** Told when the form is dismissed, with the error or null. */
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
