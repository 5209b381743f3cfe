/*
 * Puts a single FrameLayout on screen and passes each lifecycle step on to PluginManager's static
 * hooks, always after the framework's own handling.
 */
package com.torlerio.pluginmanager;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

/** The start: hands its lifecycle on to PluginManager. Its layout is the banner popup's parent. */
public class MainActivity extends Activity {

    private FrameLayout layout;

    public FrameLayout getLayout() {
        return layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assigned before PluginManager.onCreate runs, so getLayout already returns it to anything
        // set up during that call.
        layout = new FrameLayout(this);
        setContentView(layout);
        PluginManager.onCreate(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        PluginManager.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

        PluginManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        PluginManager.onResume();
    }
}
