/*
 * Turns link content into a DialogCall for one share mode after checking that the link is a web
 * URL. The call always carries LinkShareDialog's request code.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

/** Shares a link in one mode: 2 through the native app, 1 through the web feed dialog in a browser. */
public final class ShareModeHandler {
    public final int mode;

    public ShareModeHandler(int mode) {
        this.mode = mode;
    }

    public DialogCall createCall(LinkContent content) {
        String scheme = content.contentUrl.getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            throw new ShareException("Content URL must be an http:// or https:// url: " + content.contentUrl);
        }
        String link = content.contentUrl.toString();
        DialogCall call = new DialogCall(LinkShareDialog.REQUEST_CODE);
        // Any mode other than 2 gets the web dialog. appendQueryParameter encodes the link, so the
        // link's own "?" and "&" stay inside the parameter.
        call.requestIntent = mode == 2
                ? DialogSupport.nativeShareIntent().putExtra(Intent.EXTRA_TEXT, link)
                : new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/dialog/feed").buildUpon().appendQueryParameter("link", link).build());
        return call;
    }
}
