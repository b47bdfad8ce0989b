/*
 * Pairs a share request Intent with its fixed request code. The Intent is set after construction,
 * and one static slot holds the call awaiting a result.
 */
package unnamed;

import android.content.Intent;

/** One request of the share dialog: the Intent to launch and the request code of its result. */
public final class DialogCall {
    /** The call awaiting its result. */
    public static DialogCall pending;

    public Intent requestIntent;
    private final int requestCode;

    public DialogCall(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getRequestCode() {
        return requestCode;
    }

    /**
     * This replaces any earlier pending call, so only the latest is remembered.
     */
    public void setPending() {
        pending = this;
    }
}
