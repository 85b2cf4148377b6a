/*
 * Shows the final confirmation after an email or phone change and, on leaving, closes the whole
 * change flow. Every way out (the system back press, the title's back button and the continue
 * button) ends in finishWithResult. That method broadcasts the finish event to the earlier screens
 * before this activity finishes.
 */
package com.lannenix.lannenix.activity.account;

import app.activity.base.BaseActivity;
import app.display.AppUtils;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ChangeMainAcyFragIndexMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.FinishChangeAccountAcyMessageEvent;
import com.lannenix.lannenix.view.CommonTitleBar;

import org.greenrobot.eventbus.EventBus;

public class ChangeAccountSuccessfullyAcy extends BaseActivity {

    public String account;
    public int accountType;

    @BindView(R.id.ctb_title_changeAccountSuccessfullyAcy)
    public CommonTitleBar ctb_title;

    /**
     * Posts FinishChangeAccountAcyMessageEvent so that both earlier change screens finish, then
     * posts ChangeMainAcyFragIndexMessageEvent with 0, then closes. This activity never registers
     * with EventBus, so it does not receive its own events.
     */
    public final void finishWithResult() {
        EventBus.getDefault().post(new FinishChangeAccountAcyMessageEvent());
        EventBus.getDefault().post(new ChangeMainAcyFragIndexMessageEvent(0));
        finish();
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acy_change_account_successfully);
        ButterKnife.bind(this, getWindow().getDecorView());
        // Uses the same Bundle contract as the earlier screens, with AccountType defaulting to 2;
        // only the title is chosen from these values.
        Bundle bundle = getIntent().getBundleExtra("Bundle");
        this.accountType = bundle.getInt("AccountType", 2);
        this.account = bundle.getString("Account");
        if (AppUtils.isNotBlank(this.account)) {
            ctb_title.getTvpMiddle().setText(this.accountType == 2 ? R.string.reset_email : R.string.reset_phone_number);
        } else {
            ctb_title.getTvpMiddle().setText(this.accountType == 2 ? R.string.set_email : R.string.set_phone_number);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "Change Account Success");
    }

    @OnClick({R.id.tvp_left_commonToolBar, R.id.tv_continueShopping_changeAccountSuccessfullyAcy})
    public void onViewClicked(View view) {
        finishWithResult();
    }
}
