/*
 * Checks both forms of the consent dialog. The constructor's flag picks the title and button
 * words, and the given text is shown with its spans and tappable links. Either button passes its
 * answer to the listener and closes the dialog.
 */
package org.cocos2dx.cpp.xieyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.rysjddff.zbw.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FXAlertDialogTest {
    /**
     * Keeps every answer in order, so a button that answered twice would show as two entries.
     */
    private final List<Boolean> answers = new ArrayList<>();
    private FXAlertDialog dialog;

    /**
     * isAgree true gives the consent prompt's words; false gives the cancel-authorisation prompt's
     * words.
     */
    private void show(boolean isAgree, SpannableString text) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        dialog = new FXAlertDialog(activity, text, isAgree);
        // answers::add fits FXCallback.onResult, boxing each boolean.
        dialog.setListener(answers::add);
        dialog.show();
    }

    private String text(int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void firstPromptShowsLayoutWordsAndTextWithLinksAndDisagreeReportsFalse() {
        SpannableString text = new SpannableString("请阅读《用户协议》");
        ClickableSpan link = new URLSpan("u");
        text.setSpan(link, 3, 9, 0);
        show(true, text);

        assertEquals("用户协议与隐私政策", text(R.id.fx_id_real_tip));
        assertEquals("同意", text(R.id.fx_btn_realname_ok));
        assertEquals("不同意", text(R.id.fx_btn_realname_next));
        TextView content = dialog.findViewById(R.id.fx_tv_new_rule);
        assertEquals("请阅读《用户协议》", content.getText().toString());
        // URLSpan keeps Object's equals, so this passes only if the very span object set on the
        // text is still there.
        assertEquals(link, ((Spanned) content.getText()).getSpans(0, 9, ClickableSpan.class)[0]);
        // LinkMovementMethod is what passes taps on the text to its clickable spans.
        assertTrue(content.getMovementMethod() instanceof LinkMovementMethod);

        // The second button answers false.
        dialog.findViewById(R.id.fx_btn_realname_next).performClick();
        assertEquals(List.of(false), answers);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void secondPromptSetsItsOwnWordsAndOkReportsTrue() {
        show(false, new SpannableString("确定取消授权吗？"));

        assertEquals("温馨提示", text(R.id.fx_id_real_tip));
        assertEquals("我再想想", text(R.id.fx_btn_realname_ok));
        assertEquals("取消授权", text(R.id.fx_btn_realname_next));
        assertEquals("确定取消授权吗？", text(R.id.fx_tv_new_rule));

        // In this prompt OK is the keep-thinking button, and it still answers true.
        dialog.findViewById(R.id.fx_btn_realname_ok).performClick();
        assertEquals(List.of(true), answers);
        assertFalse(dialog.isShowing());
    }
}
