package com.wancms.sdk;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Button;

import com.wancms.sdk.domain.LoginErrorMsg;
import com.wancms.sdk.domain.LogincallBack;
import com.wancms.sdk.domain.LogoutcallBack;
import com.wancms.sdk.domain.OnLoginListener;
import com.wancms.sdk.domain.OnLogoutListener;
import com.wancms.sdk.domain.OnPaymentListener;
import com.wancms.sdk.domain.PaymentErrorMsg;

import org.json.JSONObject;

/** Stand-in for the channel SDK: signs in the account in the property wancms.account; billing always answers unpaid. */
public class WancmsSDKManager {
    public static final String TAG = "WancmsSDKManager";
    protected final Activity activity;

    protected WancmsSDKManager(Activity activity) {
        this.activity = activity;
    }

    public static WancmsSDKManager getInstance(Activity activity) {
        return new WancmsSDKManager(activity);
    }

    public void showLogin(Activity activity, OnLoginListener listener) {
        LogincallBack callBack = new LogincallBack();
        callBack.username = System.getProperty("wancms.account");
        callBack.logintime = System.currentTimeMillis() / 1000;
        if (callBack.username == null) {
            listener.loginError(new LoginErrorMsg());
        } else {
            listener.loginSuccess(callBack);
        }
    }

    /** A plain button; a tap removes it and logs out. */
    public void showFloatView(OnLogoutListener listener) {
        Button button = new Button(activity);
        button.setText("注销");
        button.setOnClickListener(v -> {
            ((ViewGroup) v.getParent()).removeView(v);
            listener.logoutSuccess(new LogoutcallBack());
        });
        activity.addContentView(button, new ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
    }

    public void setRoleDate(Activity activity, String roleId, String roleName, String level,
            String serverId, String serverName, JSONObject extra) {
        Log.i(TAG, "role " + roleId + " " + roleName + " " + level + " " + serverId + " " + serverName);
    }

    public void showPay(Activity activity, String roleId, String money, String serverId,
            String productName, String productDesc, String attach, OnPaymentListener listener) {
        listener.paymentError(new PaymentErrorMsg());
    }

    /** Exit dialog: confirm finishes the activity, cancel closes the dialog. */
    public void showdialog() {
        new AlertDialog.Builder(activity).setMessage("退出游戏？")
                .setPositiveButton("退出", (dialog, which) -> activity.finish())
                .setNegativeButton("取消", null).show();
    }
}
