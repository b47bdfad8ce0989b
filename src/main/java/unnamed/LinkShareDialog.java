/*
 * Holds what a link share needs: the activity that launches it, the share modes to try, and the
 * one request code that all of this dialog's calls use, so their results can be matched.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class LinkShareDialog {
    public static final int REQUEST_CODE = 64207;

    public final Activity activity;
    /** The handlers in use, null until first use. */
    public List modeHandlers;
    /** The native app's share first, then the web feed dialog. */
    public final ArrayList<ShareModeHandler> defaultModeHandlers = new ArrayList<>(List.of(new ShareModeHandler(2), new ShareModeHandler(1)));

    public LinkShareDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * The call has no request Intent until one is set on it.
     */
    public DialogCall createBaseCall() {
        return new DialogCall(REQUEST_CODE);
    }
}
