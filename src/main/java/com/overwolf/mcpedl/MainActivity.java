/*
 * Starts the app's single activity: it gives the application context to the static holders in
 * ModelUtils and DialogSupport, then builds the dispatcher that answers method calls from the
 * Flutter side.
 */
package com.overwolf.mcpedl;

import android.app.Activity;
import android.os.Bundle;

import unnamed.ChannelDispatcher;
import unnamed.DialogSupport;
import unnamed.MessageListener;
import unnamed.ModelUtils;

public class MainActivity extends Activity {
    /** The handler of the method channel, which the Flutter side calls. */
    public MessageListener methodChannelHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both holders get the application context, not the activity, and they are set before the
        // dispatcher exists, because model and share code reads them when calls arrive.
        ModelUtils.context = getApplicationContext();
        DialogSupport.context = getApplicationContext();
        methodChannelHandler = new ChannelDispatcher(this, 0);
    }
}
