/*
 * Starts a real MainActivity under Robolectric and sends method calls through its
 * methodChannelHandler, as the Flutter side would. The call helper records the outcome in reply
 * and returns the next activity started for a result, or null when none was started. Each test
 * therefore checks both what the channel answered and what was launched.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import com.overwolf.mcpedl.MainActivity;

import java.io.File;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    /**
     * Holds the latest outcome: the success value, "code: message" for an error, or
     * "notImplemented". Each call overwrites it.
     */
    private Object reply;

    @Before
    public void start() {
        // setup() runs onCreate, so the static contexts and methodChannelHandler are ready before
        // any call.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private IntentForResult call(String method, Object arguments) {
        activity.methodChannelHandler.onMethodCall(new ChannelCall(method, arguments), new ChannelCallResult() {
            public void success(Object result) {
                reply = result;
            }

            public void error(String code, String message, Object details) {
                reply = code + ": " + message;
            }

            public void notImplemented() {
                reply = "notImplemented";
            }
        });
        // Robolectric's shadow queues started activities; this takes the next one, so each launch
        // is read only once.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void unknownMethodIsNotImplemented() {
        // An unknown method starts nothing and is answered as not implemented.
        assertNull(call("unknown", null));
        assertEquals("notImplemented", reply);
    }

    @Test
    public void installOffersTheProvidersUriOfTheFile() {
        // The file lies in a "packs" folder under the files directory and has a space in its name,
        // which exercises both the provider mapping and URI encoding.
        Intent chooser = call("install", Map.of("path", new File(activity.getFilesDir(), "packs/a b.mcpack").getPath())).intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Install", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The provider maps the files directory to "files", and the space becomes %20, so "packs/a
        // b.mcpack" gives this URI.
        assertEquals("content://com.overwolf.mcpedl.provider/files/packs/a%20b.mcpack", view.getDataString());
        // The viewer gets read permission on the URI and no other flag.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, view.getFlags());
        // The call answers true once the chooser has been started.
        assertEquals(true, reply);
    }

    @Test
    public void installErrors() {
        // Each failure is answered as a channel error and starts no activity.
        assertNull(call("install", null));
        assertEquals("INVALID_ARGS: Missing install arguments.", reply);
        // An empty path is reported as missing, with its own message apart from missing arguments.
        assertNull(call("install", Map.of("path", "")));
        assertEquals("INVALID_ARGS: Missing install path.", reply);
        // A file outside every configured provider root fails with the provider's own message,
        // prefixed by INSTALL_FAILED.
        assertNull(call("install", Map.of("path", "/etc/hosts")));
        assertEquals("INSTALL_FAILED: Failed to find configured root that contains /etc/hosts", reply);
    }

    @Test
    public void minecraftOpensTheImportLink() {
        Intent intent = call("minecraft", Map.of("path", "/sdcard/a.mcpack")).intent;
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The given path is appended after "?import=" as it is.
        assertEquals("minecraft://?import=/sdcard/a.mcpack", intent.getDataString());
        // The link opens in a new task and is given read permission.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION, intent.getFlags());
        // Success echoes the call's arguments map back.
        assertEquals(Map.of("path", "/sdcard/a.mcpack"), reply);
    }

    @Test
    public void shareOpensTheWebFeedDialogWithoutTheApp() {
        // No activity resolves the native share intent here, so the web feed dialog is launched.
        IntentForResult started = call("shareToFeedFacebookLink", Map.of("url", "https://example.org/maps/1"));
        // The launch uses the dialog's request code, so its result can be matched to this share.
        assertEquals(LinkShareDialog.REQUEST_CODE, started.requestCode);
        assertEquals(Intent.ACTION_VIEW, started.intent.getAction());
        assertEquals("https://example.org/maps/1", started.intent.getData().getQueryParameter("link"));
        assertEquals(Map.of("url", "https://example.org/maps/1"), reply);
    }

    @Test
    public void shareGoesThroughTheAppWhenInstalled() {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.facebook.katana";
        app.activityInfo.name = "ShareActivity";
        // This registers an activity for exactly the action, package and type that
        // DialogSupport.nativeShareIntent builds, so the native share is found.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setPackage("com.facebook.katana").setType("text/plain"), app);
        Intent intent = call("shareToFeedFacebookLink", Map.of("url", "https://example.org/maps/1")).intent;
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("com.facebook.katana", intent.getPackage());
        // The link travels as the shared text, not as the Intent's data.
        assertEquals("https://example.org/maps/1", intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareOfANonWebLinkReportsTheError() {
        // A non-web link still launches an Intent, but that Intent carries the ShareException
        // message as "error_message".
        Intent intent = call("shareToFeedFacebookLink", Map.of("url", "ftp://example.org/x")).intent;
        assertEquals("Content URL must be an http:// or https:// url: ftp://example.org/x", intent.getStringExtra("error_message"));
        // The channel call itself succeeds and echoes its arguments; the error reaches only the
        // launched Intent.
        assertEquals(Map.of("url", "ftp://example.org/x"), reply);
    }
}
