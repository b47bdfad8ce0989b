/*
 * Starts an activity from the given Intent so that its result comes back.
 */
package unnamed;

import android.content.Intent;

public interface ResultLauncher {
    void launch(Intent intent);
}
