package com.shjuhe.sdk.plugin;

import android.content.Context;

import com.shjuhe.sdk.callback.ExitListener;
import com.shjuhe.sdk.callback.RealNameCallBack;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the aggregator SDK: the calls it makes on a channel plug-in. */
public interface PluginProtocol {
    void initApplication(Context context);
    void splashAction(Context context);
    void initActivity(Context context);
    void login(Context context);
    void logout();
    boolean isLogined();
    void accountSwitch(Context context);
    void uploadRole(Map roleDatas);
    void onExit(ExitListener listener);
    HashMap<String, Object> getLoginExt();
    HashMap<String, Object> getPayExt();
    void loginDataCallback(JSONObject jsonObject);
    JSONObject getPayData();
    JSONObject getLoginData();
    void pay(JSONObject jsonObject) throws JSONException;
    void passPayInfo(Map payInfo);
    HashMap<String, Object> geyPayResult();
    HashMap<String, Object> getLoginResult();
    void verifyRealName(RealNameCallBack callBack);
    void ownLogined(JSONObject loginData);
}
