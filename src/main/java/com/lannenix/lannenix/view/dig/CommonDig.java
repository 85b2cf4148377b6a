/*
 * A message dialog at 75% of screen width with a title, body, OK button and an optional cancel
 * button. OK calls the confirm callback if one is set and otherwise dismisses. Cancel, when a
 * cancel listener is set, reopens the 3DS activity from the pay page that supplied the listener;
 * otherwise it dismisses. showIfHidden and dismissIfShowing check the current state first and
 * swallow any exception.
 */
package com.lannenix.lannenix.view.dig;

import app.display.AppUtils;
import app.ui.callback.MarkerInterface;
import app.ui.callback.OnCancelCallback;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrovo.my2c2psdk.cores.My3DSActivity;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.pay.TwoCTwoPPayAcy;
import com.lannenix.lannenix.activity.pay.TwoCTwoPPayAcy$CancelListener;

/**
 * @model 若是需要取消功能,则有个取消回调和取消按钮
 * @model 若是无需取消,则只有一个确定回调和按钮
 */
public class CommonDig extends Dialog {
    public Context context;
    public OnCancelCallback confirmListener;
    /**
     * When set, this must be the pay page's cancel listener, because onCancelClick casts it to
     * that type.
     */
    public MarkerInterface cancelListener;
    public boolean pendingFlag;
    @OnClick(R.id.tv_cancel_luckyDrawMsgTipDig) public void onCancelClick() {
        if (cancelListener != null) {
            // the cancel listener comes from the 2C2P pay page and reopens its 3DS page
            TwoCTwoPPayAcy acy = ((TwoCTwoPPayAcy$CancelListener) cancelListener).this$0;
            Intent intent = new Intent(acy, My3DSActivity.class);
            intent.putExtra("My2c2pSDK", acy.my2c2pSDK);
            // Starts with request code 1 and leaves the dialog showing; the result comes back to
            // the pay activity.
            acy.startActivityForResult(intent, 1);
        }
        else dismiss();
    }
    @OnClick(R.id.tv_ok_luckyDrawMsgTipDig) public void onOkClick() {
        // With a callback set, the dialog is not dismissed here; closing it is left to the
        // callback.
        if (confirmListener != null) confirmListener.onCancel();
        else dismiss();
    }
    @BindView(R.id.tv_cancel_luckyDrawMsgTipDig) public TextView tv_cancel;
    @BindView(R.id.tv_content_luckyDrawMsgTipDig) public TextView tv_content;
    @BindView(R.id.tv_ok_luckyDrawMsgTipDig) public TextView tv_ok;
    @BindView(R.id.tv_title_luckyDrawMsgTipDig) public TextView tv_title;
    @BindView(R.id.v_vertical_luckyDrawMsgTipDig) public View v_vertical;
    public CommonDig(Context context) {
        super(context, R.style.CommonDigSty);
        this.context = context;
        setContentView(LayoutInflater.from(this.context).inflate(R.layout.dig_lucky_draw_msg_tip, null),
                new ViewGroup.LayoutParams((int) (AppUtils.getScreenWidth(this.context) * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this, getWindow().getDecorView());
        // Outside taps are ignored, but since setCancelable is not called, the back key can still
        // close it.
        setCanceledOnTouchOutside(false);
    }
    public void dismissIfShowing() {
        // Any exception from isShowing or dismiss is caught and ignored, so callers get no sign
        // that it failed.
        try {
            if (isShowing())
                dismiss();
        } catch (Exception e) {
        }
    }
    public void setCancelButtonMode(int mode) {
        // Only mode 1 changes anything: it shows the cancel button and its divider. Other modes
        // keep whatever visibility they already have.
        if (mode == 1) {
            tv_cancel.setVisibility(View.VISIBLE);
            v_vertical.setVisibility(View.VISIBLE);
        }
    }
    public void showIfHidden() {
        try {
            if (!isShowing())
                show();
        } catch (Exception e) {
        }
    }
}
