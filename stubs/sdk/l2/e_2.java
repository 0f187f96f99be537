// Stand-in for Google's consent SDK (user-messaging-platform): not served here, and its server can't be reached.
package l2;

/** An error of a consent request or form. */
public class e_2 {
    private final int code;
    private final String message;

    e_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The error's code. */
    public int a() {
        return code;
    }

    /** The error's message. */
    public String b() {
        return message;
    }
}
