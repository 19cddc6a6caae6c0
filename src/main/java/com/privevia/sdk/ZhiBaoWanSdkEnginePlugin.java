/*
 * Connects a host game framework's plugin interface to the WancmsSDKManager login, payment, role
 * and exit screens. initActivity must run first: it stores the Activity in a static field and
 * obtains the manager, which login, uploadRole, pay and onExit then use directly. A successful
 * login caches the username and login time, which getLoginData later packs into JSON. Login and
 * payment outcomes are reported back through ChannelSdkManager with code 1 for success and 2 for
 * failure. Logout from the floating view is reported through ChannelListenerContainer with code 7.
 */
package com.privevia.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.shjuhe.sdk.callback.ExitListener;
import com.shjuhe.sdk.callback.RealNameCallBack;
import com.shjuhe.sdk.config.Configurationer;
import com.shjuhe.sdk.manager.ChannelSdkManager;
import com.shjuhe.sdk.plugin.PluginProtocol;
import com.shjuhe.sdk.wrapper.ChannelListenerContainer;
import com.wancms.sdk.WancmsSDKManager;
import com.wancms.sdk.domain.LoginErrorMsg;
import com.wancms.sdk.domain.LogincallBack;
import com.wancms.sdk.domain.LogoutErrorMsg;
import com.wancms.sdk.domain.LogoutcallBack;
import com.wancms.sdk.domain.OnLoginListener;
import com.wancms.sdk.domain.OnLogoutListener;
import com.wancms.sdk.domain.OnPaymentListener;
import com.wancms.sdk.domain.PaymentCallbackInfo;
import com.wancms.sdk.domain.PaymentErrorMsg;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhiBaoWanSdkEnginePlugin implements PluginProtocol {

    /**
     * Static, so the Activity from the last initActivity call is shared by every instance and
     * passed to each SDK call.
     */
    private static Activity sActivity;
    private static String TAG = "OppoSdkEnginePlugin";
    private  String username;
    /**
     * Filled only by a successful login callback; it stays 0 until then.
     */
    private long logintime ;
    private String gameRoleName;
    private String gameRoleId;
    private String gameRoleGrade;
    private String roleServiceID;
    private String roleServiceName;
    private String level;
    /**
     * Stays null until initActivity succeeds, and the calls that use it do not check for null.
     */
    public WancmsSDKManager sdkmanager;

    /**
     * Handed to showFloatView after login, so a logout started from the floating view reaches the
     * framework as code 7; logout errors are dropped.
     */
    private OnLogoutListener onlogoutlistener = new OnLogoutListener() {
        @Override
        public void logoutSuccess(LogoutcallBack logoutCallback) {
            ChannelListenerContainer.getInstance().onResult(7, "LOGOUT SUCCESS", null);

        }

        @Override
        public void logoutError(LogoutErrorMsg logoutErrorMsg) {

        }
    };

    @Override
    public void initApplication(Context context) {
        try {
            // Only logs the configured appkey; a JSONException from the config lookup is printed
            // and initialisation goes on.
            Log.e("opposdk", "SDKinit" + Configurationer.getChannelConf().getValue("appkey").toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void splashAction(Context context) {

    }

    @Override
    public void initActivity(Context context) {

        // The cast sits outside the try, so a Context that is not an Activity throws
        // ClassCastException to the caller.
        sActivity = (Activity) context;
        try {
            // Any failure is printed and swallowed, leaving sdkmanager null.
            sdkmanager =WancmsSDKManager.getInstance(sActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void login(Context context) {
        sdkmanager.showLogin(sActivity, new OnLoginListener() {
            @Override
            public void loginSuccess(LogincallBack logincallback) {

                // The float view is shown, and the credentials are stored before the framework is
                // notified, so the values are cached for getLoginData.
                sdkmanager.showFloatView(onlogoutlistener);
                username = logincallback.username;
                logintime = logincallback.logintime;
                // Initialisation status is reported together with the login result: true with code
                // 1 here, false with code 2 on error.
                ChannelSdkManager.getInstance().onChannelInit(true);
                ChannelSdkManager.getInstance().onChannelLogined(1, "login success", null);
            }
            @Override
            public void loginError(LoginErrorMsg errorMsg) {
                ChannelSdkManager.getInstance().onChannelInit(false);
                ChannelSdkManager.getInstance().onChannelLogined(2, "login Failure", null);
            }
        });
    }

    @Override
    public void logout() {
    }

    @Override
    public boolean isLogined() {
        return false;
    }

    @Override
    public void accountSwitch(Context context) {

    }

    @Override
    public void uploadRole(Map roleDatas) {
        // Every key must be present; Map.get returns null for a missing key and toString then
        // throws outside any try.
        gameRoleId = roleDatas.get("role_id").toString();
        gameRoleName = roleDatas.get("role_name").toString();
        // The same level value fills both gameRoleGrade and level.
        gameRoleGrade = roleDatas.get("level").toString();
        roleServiceID = roleDatas.get("server_id").toString();
        roleServiceName = roleDatas.get("server_name").toString();
        level = roleDatas.get("level").toString();
        Log.e("uploadRole", "gameRoleId" + gameRoleId);
        Log.e("uploadRole", "gameRoleName" + gameRoleName);
        Log.e("uploadRole", "gameRoleGrade" + gameRoleGrade);
        Log.e("uploadRole", "roleServiceID" + roleServiceID);
        Log.e("uploadRole", "roleServiceName" + roleServiceName);

        try {
            new JSONObject("{\"a\":\"123456\",\"b\":{\"a\":\"21612\"}}");
            sdkmanager.setRoleDate(sActivity,gameRoleId,gameRoleName,gameRoleGrade,roleServiceID,roleServiceName,null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void onDestory(Context context) {

    }

    @Override
    public void onExit(ExitListener listener) {

        // The given ExitListener is not invoked here; the exit flow is left to showdialog.
        sdkmanager.showdialog();
    }

    @Override
    public HashMap<String, Object> getLoginExt() {
        HashMap<String, Object> hashMap = new HashMap<>();
        try {
            // On a JSONException the map is returned empty rather than null; getPayExt builds the
            // same map.
            hashMap.put("channel_sdk_version", Configurationer.getChannelConf().getValue("channel_sdk_version").toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return hashMap;
    }

    @Override
    public HashMap<String, Object> getPayExt() {
        HashMap<String, Object> hashMap = new HashMap<>();
        try {
            hashMap.put("channel_sdk_version", Configurationer.getChannelConf().getValue("channel_sdk_version").toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return hashMap;
    }

    @Override
    public void loginDataCallback(JSONObject jsonObject) {

    }

    @Override
    public JSONObject getPayData() {
        return null;
    }

    @Override
    public JSONObject getLoginData() {

        // org.json drops a key put with a null value, so before any login this holds only
        // logintime 0; on JSONException the method returns null instead.
        JSONObject loginparams = new JSONObject();
        try {
            loginparams.put("username", username);
            loginparams.put("logintime", logintime);
            Log.e("opposdkmem_id", "logintime" + username);
        } catch (JSONException e) {
            loginparams = null;
            e.printStackTrace();
        }
        return loginparams;
    }

    @Override
    public void pay(JSONObject jsonObject) throws JSONException {
        try {
            // JSONObject.get throws on a missing key, and the catch below swallows it, so pay
            // never actually throws JSONException and no payment screen opens.
            String server_id = jsonObject.get("server_id").toString();
            String role_id = jsonObject.get("role_id").toString();
            String product_name = jsonObject.get("product_name").toString();
            String amount = jsonObject.get("amount").toString();
            String extend = jsonObject.get("extend").toString();
            // Argument order is role, amount, server, then product_name twice, then extend; amount
            // is passed as text exactly as it appeared in the JSON.
            sdkmanager.showPay(sActivity,role_id,amount,server_id,product_name,product_name,extend, new OnPaymentListener() {
            @Override
            public void paymentSuccess(PaymentCallbackInfo callbackInfo) {
            // Same code convention as login: 1 for success, 2 for failure.
            ChannelSdkManager.getInstance().onChannelPay(1, "PAY_SUCCESS", null);
            }
            @Override
            public void paymentError(PaymentErrorMsg errorMsg) {
            ChannelSdkManager.getInstance().onChannelPay(2, "PAY_FAILED", null);
            }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void passPayInfo(Map payInfo) {

    }

    @Override
    public HashMap<String, Object> geyPayResult() {
        return null;
    }

    @Override
    public HashMap<String, Object> getLoginResult() {
        return null;
    }

    @Override
    public void verifyRealName(RealNameCallBack callBack) {

    }

    @Override
    public void ownLogined(JSONObject loginData) {

    }

}
