/*
 * Checks the channel plug-in through what it leaves behind: the lines logged under the receivers'
 * tags, the float view in the content frame, the dialog shown, and the arguments passed to the
 * channel manager. Each test builds a fresh activity and starts the plug-in with initApplication
 * and then initActivity before calling one entry point. The signed-in account comes from the
 * system property wancms.account, so the login tests set or clear it first. One test puts a
 * subclass into the plug-in's sdkmanager field to drive a paid order.
 */
package com.privevia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.shjuhe.sdk.manager.ChannelSdkManager;
import com.shjuhe.sdk.wrapper.ChannelListenerContainer;
import com.wancms.sdk.WancmsSDKManager;
import com.wancms.sdk.domain.OnPaymentListener;
import com.wancms.sdk.domain.PaymentCallbackInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ZhiBaoWanSdkEnginePluginTest {
    /**
     * JUnit makes a new instance of the class for each test, so every test starts with an unused
     * plug-in.
     */
    private final ZhiBaoWanSdkEnginePlugin plugin = new ZhiBaoWanSdkEnginePlugin();
    private Activity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Application start goes before activity start, in the same order as the host.
        plugin.initApplication(activity.getApplication());
        plugin.initActivity(activity);
    }

    /**
     * Robolectric clears its stored log lines between tests, so the list holds only the running
     * test's messages, in the order they were logged.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /**
     * Gives null before a login has added the float view, since getChildAt returns null past the
     * last child.
     */
    private View floatView() {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * A complete order; the pay test removes extend from a fresh copy to make an incomplete one.
     */
    private JSONObject order() throws Exception {
        return new JSONObject(Map.of("server_id", "s", "role_id", "r", "product_name", "p", "amount", "6.00",
                "extend", "e"));
    }

    @Test
    public void startReadsAppkeyAndBindsTheActivity() {
        // Exactly one line is expected under opposdk after start-up.
        assertEquals(List.of("SDKinitzbw-appkey"), logs("opposdk"));
        assertNotNull(plugin.sdkmanager);
    }

    @Test
    public void loginWithAnAccountShowsFloatViewAndGivesLoginData() throws Exception {
        // System properties outlive a test, so every test that logs in sets or clears this one
        // itself.
        System.setProperty("wancms.account", "player1");
        plugin.login(activity);

        // Expects init true, then login code 1, in the form ChannelSdkManager writes them.
        assertEquals(List.of("init true", "login 1 login success"), logs(ChannelSdkManager.TAG));
        assertNotNull(floatView());
        JSONObject data = plugin.getLoginData();
        assertEquals("player1", data.get("username"));
        // logintime is in seconds, set by showLogin; only that it is above zero is checked.
        assertTrue((Long) data.get("logintime") > 0);
    }

    @Test
    public void loginWithoutAnAccountReportsFailure() {
        // Without the property showLogin calls loginError, and the plug-in is expected to report
        // init false and login code 2.
        System.clearProperty("wancms.account");
        plugin.login(activity);
        assertEquals(List.of("init false", "login 2 login Failure"), logs(ChannelSdkManager.TAG));
    }

    @Test
    public void floatViewTapReportsLogout() {
        System.setProperty("wancms.account", "player1");
        plugin.login(activity);
        // The tap removes the button and calls logoutSuccess; the plug-in is expected to pass code
        // 7 to ChannelListenerContainer.
        floatView().performClick();
        assertEquals(List.of("7 LOGOUT SUCCESS"), logs(ChannelListenerContainer.TAG));
    }

    @Test
    public void uploadRolePassesTheRoleToTheChannel() {
        plugin.uploadRole(Map.of("role_id", "r", "role_name", "n", "level", "9", "server_id", "s",
                "server_name", "sn"));
        // The map values are expected in setRoleDate's order: roleId, roleName, level, serverId,
        // serverName.
        assertEquals(List.of("role r n 9 s sn"), logs(WancmsSDKManager.TAG));
    }

    @Test
    public void payReportsUnpaidPaidAndNothingForAnIncompleteOrder() throws Exception {
        // The default manager's showPay always calls paymentError, so code 2 is expected.
        plugin.pay(order());
        assertEquals(List.of("pay 2 PAY_FAILED"), logs(ChannelSdkManager.TAG));

        List<String> passed = new ArrayList<>();
        // The subclass reaches the protected constructor, records the arguments and answers
        // success at once. The field must therefore stay writable from this package.
        plugin.sdkmanager = new WancmsSDKManager(activity) {
            @Override
            public void showPay(Activity activity, String roleId, String money, String serverId,
                    String productName, String productDesc, String attach, OnPaymentListener listener) {
                passed.addAll(List.of(roleId, money, serverId, productName, productDesc, attach));
                listener.paymentSuccess(new PaymentCallbackInfo());
            }
        };
        plugin.pay(order());
        // amount goes through as money, product_name as both name and description, and extend as
        // attach.
        assertEquals(List.of("r", "6.00", "s", "p", "p", "e"), passed);
        assertEquals(List.of("pay 2 PAY_FAILED", "pay 1 PAY_SUCCESS"), logs(ChannelSdkManager.TAG));

        JSONObject incomplete = order();
        incomplete.remove("extend");
        plugin.pay(incomplete);
        // An order without extend adds no log line, so the count stays at the two earlier lines.
        assertEquals(2, logs(ChannelSdkManager.TAG).size());
    }

    @Test
    public void loginAndPayExtrasGiveTheChannelSdkVersion() {
        // Both extras are expected to hold only the channel SDK version.
        assertEquals(Map.of("channel_sdk_version", "1.0"), plugin.getLoginExt());
        assertEquals(plugin.getLoginExt(), plugin.getPayExt());
    }

    @Test
    public void exitOpensTheChannelExitDialog() {
        // Called with no listener; the test needs only the exit dialog to be showing.
        plugin.onExit(null);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
