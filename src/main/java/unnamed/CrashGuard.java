/*
 * Records each failure in a static set shared by the whole process and logs it with its stack
 * trace. Adding the same object twice keeps one entry but logs twice.
 */
package unnamed;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/** Objects whose guarded code has thrown; that code is skipped for them from then on. */
public final class CrashGuard {
    public static final Set<Object> crashingObjects = new HashSet<>();

    public static void handleThrowable(Object obj, Throwable th) {
        crashingObjects.add(obj);
        Log.e("CrashGuard", "Disabled after a crash: " + obj, th);
    }
}
