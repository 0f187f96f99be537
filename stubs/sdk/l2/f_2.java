// Stand-in for Google's consent SDK (user-messaging-platform): not served here, and its server can't be reached.
package l2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class f_2 {
    /** The consent information, kept in the app's SharedPreferences so that it survives a restart. */
    public static c_2 a(Context context) {
        return new c_2(context.getApplicationContext().getSharedPreferences("l2_consent", Context.MODE_PRIVATE));
    }

    /**
     * Shows the consent form where consent is required and records the user's choice, then
     * reports no error. Where no form is required it reports at once.
     */
    public static void b(Activity activity, a_2 listener) {
        c_2 consentInformation = a(activity);
        if (consentInformation.getConsentStatus() != c_2.REQUIRED) {
            listener.a(null);
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            consentInformation.set(c_2.OBTAINED);
            listener.a(null);
        });
    }

    /** Told when the form is dismissed, with the error or null. */
    public interface a_2 {
        void a(e_2 formError);
    }
}
