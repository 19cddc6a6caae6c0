/*
 * A dialog that cannot be cancelled shows a styled agreement text with clickable links, plus two
 * buttons. Each button reports true or false to an FXCallback and then dismisses the dialog. The
 * constructor inflates the layout and wires the views, so setListener must be called before the
 * user can press either button.
 */
package org.cocos2dx.cpp.xieyi;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.rysjddff.zbw.R;

public class FXAlertDialog extends Dialog{


    private Context context;
    private SpannableString ss;
    private Button btn_cancel;
    private Button btn_ok;
    private FXCallback fxCallback;
    private TextView tv_content;
    private TextView tv_title;
    /**
     * When false, initData swaps the title and both button labels to the wording used for
     * withdrawing consent.
     */
    private boolean isAgree;

    public FXAlertDialog(Context context, SpannableString ss,boolean isAgree) {
        super(context, R.style.Theme_CustomDialog);
        // The dialog cannot be dismissed with back or an outside tap, so it only closes through a
        // button that reports a result.
        this.setCancelable(false);
        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        setContentView(R.layout.fx_dialog_content);
        this.context = context;
        this.ss = ss;
        this.isAgree = isAgree;

        initView();
        initData();
        initEvent();
    }

    public void setListener(FXCallback fxCallback) {
        this.fxCallback = fxCallback;
    }

    private void initView() {

        btn_ok = findViewById(R.id.fx_btn_realname_ok);
        btn_cancel = findViewById(R.id.fx_btn_realname_next);
        tv_content = findViewById(R.id.fx_tv_new_rule);
        tv_title = findViewById(R.id.fx_id_real_tip);
    }

    private void initData() {
        if (!isAgree) {
            tv_title.setText("温馨提示");
            btn_cancel.setText("取消授权");
            btn_ok.setText("我再想想");
        }
        tv_content.setText(ss);
        // Without LinkMovementMethod, clickable spans in ss would show but not respond to taps.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initEvent() {
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ok button reports true in both modes; a null fxCallback throws here.
                fxCallback.onResult(true);
                FXAlertDialog.this.dismiss();

            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fxCallback.onResult(false);
                FXAlertDialog.this.dismiss();
            }
        });

    }
}
