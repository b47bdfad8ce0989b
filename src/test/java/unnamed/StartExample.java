/*
 * Plays the Flutter caller for MainActivity from the command line under Robolectric. The activity
 * is built first, because the -Dargs text can only be completed once its files folder is known.
 * The JSON is then flattened into a map and passed with -Dmethod to the handler. Whatever starts
 * the call recorded are drained and printed after the handler returns.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.overwolf.mcpedl.MainActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * The start example: plays the Flutter side. It starts MainActivity, sends its method-channel
 * handler -Dmethod with the JSON object -Dargs (where {files} stands for the app's files folder),
 * and prints the reply and each activity that was started.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() throws Exception {
        // setup() takes the activity through create, start and resume, so getFilesDir can be read
        // for the {files} substitution below.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String args = System.getProperty("args");
        // This stays null when -Dargs is absent, so the handler gets no arguments rather than an
        // empty map.
        Map<String, Object> arguments = null;
        if (args != null) {
            // Every occurrence is replaced before parsing, so {"out":"{files}/a.zip"} gives out →
            // <filesDir>/a.zip. Malformed JSON throws JSONException and fails the test.
            JSONObject json = new JSONObject(args.replace("{files}", activity.getFilesDir().getPath()));
            arguments = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Values are taken as org.json gives them: nested objects and arrays stay
                // JSONObject or JSONArray, and a JSON null becomes JSONObject.NULL, not Java null.
                arguments.put(key, json.get(key));
            }
        }
        // The method name is null if -Dmethod is not set.
        activity.methodChannelHandler.onMethodCall(new ChannelCall(System.getProperty("method"), arguments), new ChannelCallResult() {
            public void success(Object result) {
                System.out.println("reply: success " + result);
            }

            public void error(String code, String message, Object details) {
                System.out.println("reply: error " + code + " " + message);
            }

            public void notImplemented() {
                System.out.println("reply: notImplemented");
            }
        });
        // Recorded starts are popped oldest first until none remain. Plain startActivity calls
        // arrive with requestCode -1, so the "for result" suffix is printed only for codes of 0 or
        // more.
        for (IntentForResult started; (started = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            // Chooser-style intents carry the wrapped intent in EXTRA_INTENT. For any other intent
            // this is null and the target line is left out.
            Intent target = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
            System.out.println("started: " + started.intent.getAction() + " " + started.intent.toUri(0) + (started.requestCode >= 0 ? " for result " + started.requestCode : "")
                    + (target != null ? "\n  target: " + target.getAction() + " " + target.toUri(0) : ""));
        }
    }
}
