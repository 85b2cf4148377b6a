/*
 * A dialog at 75% of screen width that announces a new app version and cannot be closed by the
 * back key or an outside tap. showVersionInfo fills in the version name, size and change notes.
 * When update is 3 it hides the close icon and the remind-later button, so the only way out is
 * updating. onViewClicked tells the listener which button was pressed and then dismisses.
 */
package com.lannenix.lannenix.view.dig;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannenix.lannenix.R;

public class AppVersionUpdateTipDig extends Dialog {
    public Context context;
    /**
     * May be null; the buttons still dismiss the dialog without notifying anyone.
     */
    public UpdateListener listener;
    @BindView(R.id.bt_remindMeLater_appVersionUpdateDig) public Button bt_ignore;
    @BindView(R.id.bt_updateImmediately_appVersionUpdateDig) public Button bt_updateImmediately;
    @BindView(R.id.iv_close_appVersionUpdateDig) public ImageView ivClose;
    @BindView(R.id.tv_updateContent_appVersionUpdateDig) public TextView tv_updateContent;
    @BindView(R.id.tv_versionName_appVersionUpdateDig) public TextView tv_versionName;
    @BindView(R.id.tv_versionSize_appVersionUpdateDig) public TextView tv_versionSize;

    public AppVersionUpdateTipDig(Context context) {
        super(context, R.style.CommonDigSty);
        this.context = context;
        setContentView(LayoutInflater.from(this.context).inflate(R.layout.dig_app_version_update, null),
                new ViewGroup.LayoutParams((int) (AppUtils.getScreenWidth(this.context) * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this, getWindow().getDecorView());
        setCanceledOnTouchOutside(false);
        // With both flags off, the dialog closes only through its own buttons or icon.
        setCancelable(false);
    }
    public void showVersionInfo(int update, String newVersion, String size, String content) {
        String versionName = AppUtils.getStringById(R.string.version_name) + newVersion;
        String versionSize = AppUtils.getStringById(R.string.version_size) + size;
        // Only the text after the full-width colon gets the main text color. If the colon is
        // missing, indexOf gives -1 and the whole string is colored. For a text of "Version：2.1"
        // the colon sits at index 7, so the span runs from 8 to 11.
        tv_versionName.setText(DeepLinkUtils.createColorSpannable(versionName, versionName.indexOf("：") + 1, versionName.length(), R.color.text_main));
        tv_versionSize.setText(DeepLinkUtils.createColorSpannable(versionSize, versionSize.indexOf("：") + 1, versionSize.length(), R.color.text_main));
        // A vertical bar in the notes becomes a line break, so "Fix bugs|Faster" shows on two
        // lines.
        tv_updateContent.setText(content.replace("|", "\n"));
        // Update level 3 forces the update by removing both ways to decline. Any other level
        // explicitly shows them again, which matters if the same dialog is reused after a forced
        // prompt.
        if (update == 3) {
            ivClose.setVisibility(View.GONE);
            bt_ignore.setVisibility(View.GONE);
            return;
        }
        ivClose.setVisibility(View.VISIBLE);
        bt_ignore.setVisibility(View.VISIBLE);
    }
    /**
     * The listener is notified before dismiss for both buttons. The close icon only dismisses and
     * tells the listener nothing.
     */
    @OnClick({R.id.bt_remindMeLater_appVersionUpdateDig, R.id.bt_updateImmediately_appVersionUpdateDig, R.id.iv_close_appVersionUpdateDig}) public void onViewClicked(View v) {switch (v.getId()) {case R.id.bt_remindMeLater_appVersionUpdateDig:if (this.listener != null) {this.listener.onRemindLater();}dismiss();break;case R.id.bt_updateImmediately_appVersionUpdateDig:if (this.listener != null) {this.listener.onUpdateNow();}dismiss();break;case R.id.iv_close_appVersionUpdateDig:dismiss();break;default:break;}
    }
    public interface UpdateListener {
        void onUpdateNow();
        void onRemindLater();
    }
}
