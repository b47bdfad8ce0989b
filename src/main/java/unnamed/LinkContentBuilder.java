/*
 * Collects the URL before a LinkContent is made from it; the URL may be left null.
 */
package unnamed;

import android.net.Uri;

public final class LinkContentBuilder {
    public Uri contentUrl;
}
