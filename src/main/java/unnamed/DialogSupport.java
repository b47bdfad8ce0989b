/*
 * Decides whether the native share app can take a share by asking the package manager whether any
 * activity resolves one fixed ACTION_SEND text Intent aimed at a single package.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class DialogSupport {
    /** The application context, set when the app starts. */
    public static Context context;

    /** Whether an installed app takes the native share of that content type. */
    public static boolean canPresent(Class contentType) {
        // This throws NullPointerException while context is unset, so it needs
        // MainActivity.onCreate to have run.
        return !context.getPackageManager().queryIntentActivities(nativeShareIntent(), 0).isEmpty();
    }

    /**
     * It builds a new Intent on each call, so callers can add extras without changing later
     * queries.
     */
    static Intent nativeShareIntent() {
        return new Intent(Intent.ACTION_SEND).setPackage("com.facebook.katana").setType("text/plain");
    }
}
