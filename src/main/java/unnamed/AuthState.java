/*
 * Answers sign-in queries for the share code: no token is ever active, and errors reach the user
 * through a dialog call's request Intent.
 */
package unnamed;

import android.content.Intent;

/**
 * Stand-in for the sign-in state: the app has no sign-in service (one is not rebuilt here), so no
 * sign-in token is ever active.
 */
public final class AuthState {
    public static boolean hasActiveToken() {
        return false;
    }

    /** Makes the call's request carry the error, so that launching it reports it. */
    public static void attachError(DialogCall call, ShareException e) {
        // The new Intent replaces any request the call had and has no action, only the
        // error_message extra.
        call.requestIntent = new Intent().putExtra("error_message", e.getMessage());
    }
}
