/*
 * Shows the daily check-in screen: loadSignInData fetches daily_sign.php and, on success, turns
 * the reply into typed rows shown in a two-column grid. Results of add-to-cart and arrival-notice
 * requests arrive as EventBus events. Only events sponsored by this activity are handled, and a
 * successful add-to-cart animates the center image toward the cart view. onWindowFocusChanged
 * records the screen points that animation uses, and onCancel from a dialog opens the game URL of
 * signInTask. Registration with EventBus in onCreate is paired with unregistration in onDestroy.
 */
package com.lannenix.lannenix.activity;

import a.i.a.callbacks.SignInAdapterCallback;
import a.i.a.callbacks.SignInCartListener;
import a.i.a.callbacks.SignInRetryListener;
import a.i.a.callbacks.SignInScrollListener;
import a.i.a.callbacks.SignInSpanSizeLookup;

import app.display.AppUtils;
import app.activity.base.BaseActivity;
import app.home.adapter.SignInAdapter;
import app.deeplink.DeepLinkUtils;
import app.ui.dialog.listener.SpecDialogListener;
import app.net.download.JsonCallback;
import app.ui.toast.ToastUtils;
import app.filter.decoration.SignInDecoration;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.CommonWebViewAcy;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.ArrivalNoticeBean;
import com.lannenix.lannenix.bean.TeamEntity;
import com.lannenix.lannenix.bean.eventBusMessageEvent.HttpRequestResultMessageEvent;
import com.lannenix.lannenix.bean.response.SignInData;
import com.lannenix.lannenix.bean.response.SignInItem;
import com.lannenix.lannenix.bean.response.SignInTaskBean;
import com.lannenix.lannenix.view.LoadStatusView;
import com.lannenix.lannenix.view.MessageView;
import com.lannenix.lannenix.view.dig.SignInGiftDig;
import com.lannenix.lannenix.view.dig.SignInRuleDig;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignInAcy extends BaseActivity implements SpecDialogListener {

    @BindView(R.id.lsv_acySignIn)
    public LoadStatusView lsv;
    @BindView(R.id.iv_scrollToTop_acySignIn)
    public ImageView iv_scrollToTop;
    @BindView(R.id.mv_shopCart_acySignIn)
    public MessageView mv_shopCart;
    @BindView(R.id.rv_acySignIn)
    public RecyclerView rv;
    @BindView(R.id.sdv_centerImg_acySignIn)
    public SimpleDraweeView sdv_centerImg;
    @BindView(R.id.v_titleBac_acySignIn)
    public View v_titleBac;
    @BindView(R.id.v_bottomDivider_commonToolBar)
    public View v_titleBottomDivider;

    /**
     * Holds the pixel size of 46dp, computed once in onCreate.
     */
    public float density;
    public List<SignInItem> items;
    public SignInRuleDig ruleDialog;
    public SignInGiftDig giftDialog;
    public GridLayoutManager glm;
    public SignInTaskBean signInTask;
    public SignInAdapter adapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so it is already in place while the base class's onCreate
        // runs.
        requestTag = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acy_sign_in);
        ButterKnife.bind(this, getWindow().getDecorView());
        // Needed for httpRequestResultMessageEvent to receive events; undone in onDestroy.
        EventBus.getDefault().register(this);
        density = AppUtils.dpToPx(this, 46.0F);
        lsv.initViews(true, true, false);
        lsv.setOnLoadFailClickListener(new SignInRetryListener(this));
        loadSignInData();
    }


    @Override
    public void onConfirm(DialogFragment dialog) {
        dialog.dismiss();
    }

    @Override
    public void onCancel(DialogFragment dialog) {
        // An empty game URL makes cancel do nothing.
        if (!TextUtils.isEmpty(signInTask.getGame_url())) {
            Intent intent = DeepLinkUtils.buildIntentForUrl(this, signInTask.getGame_url());
            // With no deep-link intent, only URLs starting with "http" (which includes "https")
            // fall back to the in-app web view; any other URL is ignored.
            if (intent == null) {
                if (!signInTask.getGame_url().startsWith("http")) {
                    return;
                }
                intent = new Intent(this, CommonWebViewAcy.class);
                intent.putExtra("url", signInTask.getGame_url());
            }
            startActivity(intent);
        }
    }

    /**
     * 加载每日签到相关数据
     */
    public final void loadSignInData() {
        // Status 0 shows the loading view until the reply arrives.
        lsv.setLoadStatus(0);
        DeepLinkUtils.sendGetWithParams("daily_sign.php", AppUtils.getCommonParams(), this,
                new JsonCallback(SignInData.class, this, this) {
                    @Override
                    public void onSuccess(Object result) {
                        SignInData signInData = (SignInData) result;
                        // A null parsed body shows the failure status with no toast.
                        if (signInData == null) {
                            lsv.setLoadStatus(1);
                        } else if (AppUtils.isStringEqual(signInData.getResult(), "success")) {
                            // The row list is rebuilt on each successful load: first a type 0 row
                            // holding the whole reply.
                            items = new ArrayList<>();
                            //添加按钮列
                            items.add(new SignInItem(0, signInData));
                            List<TeamEntity> teams = signInData.getTeams();
                            // The type 1 title row and the team rows are added only when teams is
                            // non-empty.
                            if (AppUtils.isNotEmpty(teams)) {
                                //添加标题列
                                items.add(new SignInItem(1, signInData.getTeamUrl()));
                                for (int i = 0; i < teams.size(); i++) {
                                    // Team rows carry a 1-based index: the first team gets 1, the
                                    // third gets 3.
                                    items.add(new SignInItem(2, teams.get(i), i + 1));
                                }
                            }
                            // Two spans per row; SignInSpanSizeLookup decides how many spans each
                            // row takes.
                            glm = new GridLayoutManager(SignInAcy.this, 2, GridLayoutManager.VERTICAL, false);
                            glm.setSpanSizeLookup(new SignInSpanSizeLookup(SignInAcy.this));
                            rv.setLayoutManager(glm);
                            rv.addItemDecoration(new SignInDecoration(items));
                            rv.setItemAnimator(null);
                            adapter = new SignInAdapter(SignInAcy.this, items);
                            adapter.listener = new SignInAdapterCallback(SignInAcy.this);
                            rv.setAdapter(adapter);
                            // Status 3 shows the list, and the loading background and tip are
                            // cleared.
                            lsv.setLoadStatus(3);
                            lsv.clearLoadingBackground();
                            lsv.setLoadingTip("");
                            rv.addOnScrollListener(new SignInScrollListener(SignInAcy.this));
                        } else {
                            lsv.setLoadStatus(1);
                            ToastUtils.showToast(SignInAcy.this, signInData.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Call call, Exception e) {
                        // A network failure shows the failure status plus a generic internet-error
                        // toast.
                        SignInAcy.this.lsv.setLoadStatus(1);
                        ToastUtils.showToastRes(SignInAcy.this, R.string.toast_internet_error);
                    }
                });
    }

    /**
     * 某些操作产生结果的消息
     *
     * @param messageEvent 服务器返回的结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void httpRequestResultMessageEvent(HttpRequestResultMessageEvent messageEvent) {
        // Events whose sponsor is another object or missing are ignored, so requests from other
        // screens do not act here.
        if (messageEvent.getSponsor() == null || messageEvent.getSponsor() != this) {
            return;
        }
        if (messageEvent.getHttpRequestTag().equals("checkIsAddArrivalNotice")) {
            // The loading dialog is dismissed whatever the result; the arrival-notice dialog opens
            // only on success.
            loadingDialog.dismissSafely();
            if (messageEvent.isSuccess()) {
                AppUtils.showArrivalNoticeDialog(getSupportFragmentManager(), counter, (ArrivalNoticeBean) messageEvent.getResponse());
            }
        } else if (messageEvent.getHttpRequestTag().equals("addToCart")) {
            // For add-to-cart, the loading dialog is dismissed only when the event reports a
            // logged-in user.
            if (messageEvent.isUserLogin()) {
                loadingDialog.dismissSafely();
            }
            if (messageEvent.isSuccess()) {
                isDragging = true;
                // Animates sdv_centerImg from the point stored in lastX and lastY to the cart
                // point stored in downX and downY by onWindowFocusChanged.
                AppUtils.animateView(sdv_centerImg, lastX, lastY, downX, downY, new SignInCartListener(this));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.mv_shopCart_acySignIn, R.id.iv_scrollToTop_acySignIn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scrollToTop_acySignIn:
                // Jumps to the first row without a scroll animation.
                rv.scrollToPosition(0);
                break;
            case R.id.mv_shopCart_acySignIn:
                AppUtils.goToShoppingCart(this);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "Check-In");
        // Refreshes the cart view on every return to the screen.
        AppUtils.refreshMessageView(mv_shopCart);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The resumable flag makes the positions get measured once, on the first focus change
        // while it is set, when the views have screen positions.
        if (resumable) {
            int[] location = new int[2];
            sdv_centerImg.getLocationOnScreen(location);
            lastX = location[0];
            lastY = location[1];
            mv_shopCart.getLocationOnScreen(location);
            downX = location[0];
            // The target point sits 15dp above the cart view's top edge.
            downY = location[1] - AppUtils.dpToPx(this, 15.0F);
            resumable = false;
        }
    }
}
