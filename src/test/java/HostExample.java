/*
 * Runs the game's start-up path once under Robolectric and prints each result rather than checking
 * it. The plug-in steps run inside the dialog's listener, so they start only when the dialog
 * answers, and they run in the host's order: application start, activity start, login, role
 * upload, pay, float-view tap, then exit.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.SpannableString;
import android.text.style.URLSpan;
import android.view.ViewGroup;

import com.privevia.sdk.ZhiBaoWanSdkEnginePlugin;
import com.rysjddff.zbw.R;

import java.util.Map;

import org.cocos2dx.cpp.xieyi.FXAlertDialog;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The start: the game shows the consent dialog, then plays the aggregator's part. Asserts nothing. */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    @Test
    public void run() {
        // Sends android.util.Log output to standard out, so the channel classes' log lines are
        // printed beside the results.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SpannableString text = new SpannableString("请阅读《用户协议》");
        // Characters 3 to 9 of the nine-character text are 《用户协议》, so only that part becomes a
        // link.
        text.setSpan(new URLSpan("agreement.html"), 3, 9, 0);
        FXAlertDialog dialog = new FXAlertDialog(activity, text, true);
        // The answer is printed but never tested, so the plug-in path below runs whichever button
        // answers.
        dialog.setListener(agreed -> {
            System.out.println("agreement answer: " + agreed);
            ZhiBaoWanSdkEnginePlugin plugin = new ZhiBaoWanSdkEnginePlugin();
            plugin.initApplication(activity.getApplication());
            plugin.initActivity(activity);
            plugin.login(activity);
            System.out.println("login data: " + plugin.getLoginData() + " ext: " + plugin.getLoginExt());
            plugin.uploadRole(Map.of("role_id", "r1", "role_name", "Hero", "level", "12", "server_id", "s1",
                    "server_name", "North"));
            try {
                plugin.pay(new JSONObject(Map.of("server_id", "s1", "role_id", "r1",
                        "product_name", "60 gems", "amount", "6.00", "extend", "order-1")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A float view is added with addContentView, so it would be the first child of the
            // content frame. With no child there, the click is skipped.
            ViewGroup content = activity.findViewById(android.R.id.content);
            if (content.getChildCount() > 0) {
                content.getChildAt(0).performClick();
            }
            plugin.onExit(null);
            System.out.println("exit dialog: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        });
        dialog.show();
        // Pressing OK answers true, which runs the listener above.
        dialog.findViewById(R.id.fx_btn_realname_ok).performClick();
    }
}
