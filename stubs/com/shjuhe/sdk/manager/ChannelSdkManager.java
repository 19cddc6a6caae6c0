package com.shjuhe.sdk.manager;

import android.util.Log;

/** Stand-in for the aggregator SDK: logs the channel's init, login and pay results. */
public class ChannelSdkManager {
    public static final String TAG = "ChannelSdkManager";

    public static ChannelSdkManager getInstance() {
        return new ChannelSdkManager();
    }

    public void onChannelInit(boolean success) {
        Log.i(TAG, "init " + success);
    }

    public void onChannelLogined(int code, String msg, Object data) {
        Log.i(TAG, "login " + code + " " + msg);
    }

    public void onChannelPay(int code, String msg, Object data) {
        Log.i(TAG, "pay " + code + " " + msg);
    }
}
