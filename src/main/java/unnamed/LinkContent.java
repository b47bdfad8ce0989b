/*
 * Takes the URL from the builder when built; later builder changes don't affect it.
 */
package unnamed;

import android.net.Uri;

/** A link to share. */
public final class LinkContent {
    public final Uri contentUrl;

    public LinkContent(LinkContentBuilder builder) {
        this.contentUrl = builder.contentUrl;
    }
}
