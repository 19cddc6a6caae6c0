package com.shjuhe.sdk.wrapper;

import android.util.Log;

/** Stand-in for the aggregator SDK: logs the plug-in's other results, such as logout (7). */
public class ChannelListenerContainer {
    public static final String TAG = "ChannelListenerContainer";

    public static ChannelListenerContainer getInstance() {
        return new ChannelListenerContainer();
    }

    public void onResult(int code, String msg, Object data) {
        Log.i(TAG, code + " " + msg);
    }
}
