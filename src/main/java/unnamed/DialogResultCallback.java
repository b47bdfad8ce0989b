/*
 * Ties a request code to a LauncherRef holder that other objects can share, and empties that
 * holder when the activity result arrives, whatever the result is.
 */
package unnamed;

public final class DialogResultCallback implements ActivityOutcomeCallback {
    public final int requestCode;
    public final LauncherRef launcherRef;

    public DialogResultCallback(int requestCode, LauncherRef launcherRef) {
        this.requestCode = requestCode;
        this.launcherRef = launcherRef;
    }

    @Override
    public void onActivityResult(Object result) {
        // One result a launch: the launcher is dropped once its result is in.
        launcherRef.value = null;
    }
}
