package com.lannenix.lannenix.activity;

import a.i.a.callbacks.MessageAdapter;
import a.i.a.callbacks.MessageChatCallback;
import a.i.a.callbacks.MessageItemClickListener;
import a.i.a.callbacks.MessageLoadMoreListener;
import a.i.a.callbacks.MessageUnreadCountCallback;
import a.i.a.callbacks.RetryLoadListener;

import app.activity.base.BaseActivity;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.loadmore.LoadMoreAdapterWrapper;
import app.net.download.JsonCallback;
import app.state.GlobalState;
import app.ui.toast.ToastUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.freshchat.consumer.sdk.Freshchat;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.ChatParams;
import com.lannenix.lannenix.bean.UserInfoEntity;
import com.lannenix.lannenix.bean.response.UserNoticeDataBean;
import com.lannenix.lannenix.rebuild.LannenixApplication;
import com.lannenix.lannenix.view.LoadStatusView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MessageActivity extends BaseActivity {

  public static final int DEFAULT_STATE = 0;

  @BindView(R.id.iv_chat)
  public ImageView ivChat;

  @BindView(R.id.tv_chat_badge)
  public TextView tvChatBadge;

  public TextView expNoticeBadge;

  @BindView(R.id.ll_message_tab)
  public LinearLayout llMessageTab;

  @BindView(R.id.rv_message)
  public RecyclerView rvMessage;

  @BindView(R.id.lsv_message)
  public LoadStatusView lsvMessage;

  public RecyclerView.Adapter adapter;

  public LoadMoreAdapterWrapper wrapperAdapter;

  public List<UserNoticeDataBean.ListsBean> notices;

  public int page = 1;

  public boolean loadingMore;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    requestTag = this;
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_message);
    ButterKnife.bind(this, getWindow().getDecorView());
    lsvMessage.initViews(true, true, true);
    lsvMessage.setDataView(rvMessage);
    lsvMessage.setOnLoadFailClickListener(new RetryLoadListener(this));
    loadNotices();
  }

  @Override
  public void onResume() {
    super.onResume();
    AppUtils.logScreenView(this, this, "Notification");
    Freshchat.getInstance(LannenixApplication.localizedContext).getUnreadCountAsync(new MessageUnreadCountCallback(this));
    if (GlobalState.onBusiness == DEFAULT_STATE + 1) {
      ivChat.setImageResource(R.drawable.ic_chat);
    } else {
      ivChat.setImageResource(R.drawable.ic_chat_away);
    }
    if (expNoticeBadge == null) {
      return;
    }
    UserInfoEntity userInfoEntity = DeepLinkUtils.loadUserInfo();
    if (userInfoEntity == null) {
      return;
    }
    int new_notice_count = userInfoEntity.getExp_notice_count();
    if (new_notice_count > DEFAULT_STATE) {
      expNoticeBadge.setVisibility(View.VISIBLE);
      if (new_notice_count > 99) {
        expNoticeBadge.setText("···");
      } else {
        expNoticeBadge.setText(String.valueOf(new_notice_count));
      }
    } else {
      expNoticeBadge.setVisibility(View.GONE);
    }
  }

  public final void loadNotices() {
    //点击了加载更多也不需要显示加载中状态
    if (!loadingMore) {
      lsvMessage.setLoadStatus(0);
    }
    Map<String, String> params = AppUtils.getCommonParams();
    params.put("action", "get_notices_new");
    params.put("sign", "all");
    params.put("page", page + "");
    DeepLinkUtils.sendGetWithParams("notice.php", params, this,
      new JsonCallback(UserNoticeDataBean.class, this, this) {
        @Override
        public void onSuccess(Object data) {
          UserNoticeDataBean dataBean = (UserNoticeDataBean) data;
          if (dataBean == null) {
            finishRequest(MessageActivity.this);
            return;
          }
          if (AppUtils.isStringEqual(dataBean.getResult(), "success")) {
            //点击了加载更多就不需要再重新加载通知这一行了
            MessageActivity finalActivity = MessageActivity.this;
            if (!loadingMore) {
              List<UserNoticeDataBean.TypesBean> types = dataBean.getNotices().getTypes();
              for (int i = 0; i < types.size(); i++) {
                UserNoticeDataBean.TypesBean typesBean = types.get(i);
                final View view = LayoutInflater.from(finalActivity).inflate(R.layout.layout_message_tab, finalActivity.llMessageTab, false);
                final SimpleDraweeView simpleDraweeView = view.findViewById(R.id.iv);
                TextView tv = view.findViewById(R.id.tv);
                TextView tvBadge = view.findViewById(R.id.tv_badge);
                DeepLinkUtils.loadImageWithRetry(simpleDraweeView, typesBean.getIcon());
                tv.setText(typesBean.getName());
                int new_notice_count = typesBean.getNew_notice_count();
                if (new_notice_count > DEFAULT_STATE) {
                  tvBadge.setVisibility(View.VISIBLE);
                  if (new_notice_count > 99) {
                    tvBadge.setText("···");
                  } else {
                    tvBadge.setText(String.valueOf(new_notice_count));
                  }
                } else {
                  tvBadge.setVisibility(View.GONE);
                }
                view.setOnClickListener(new MessageItemClickListener(finalActivity, typesBean, tvBadge));
                finalActivity.llMessageTab.addView(view);
              }
            }
            List<UserNoticeDataBean.ListsBean> lists = dataBean.getNotices().getLists();
            if (AppUtils.isNotEmpty(lists)) {
              if (finalActivity.adapter == null) {
                notices = new ArrayList<>();
                notices.addAll(lists);
                finalActivity.adapter = new MessageAdapter(finalActivity, finalActivity, -1, finalActivity.notices);
                finalActivity.wrapperAdapter = new LoadMoreAdapterWrapper(finalActivity, finalActivity.rvMessage, finalActivity.adapter);
                finalActivity.wrapperAdapter.loadMoreListener = new MessageLoadMoreListener(finalActivity);
                finalActivity.rvMessage.setLayoutManager(new LinearLayoutManager(finalActivity, RecyclerView.VERTICAL, false));
                finalActivity.rvMessage.setItemAnimator(null);
                finalActivity.wrapperAdapter.setState(DEFAULT_STATE);
                finalActivity.rvMessage.setAdapter(finalActivity.wrapperAdapter);
                finalActivity.lsvMessage.setLoadStatus(3);
              } else {//加载更多
                if (loadingMore) {
                  final int positionStart = finalActivity.notices.size();
                  finalActivity.notices.addAll(lists);
                  if (page == 0) {
                    wrapperAdapter.setState(4);
                  } else {
                    wrapperAdapter.setState(1);
                  }
                  wrapperAdapter.notifyItemRangeInserted(positionStart, lists.size());
                  loadingMore = false;
                }
              }
            } else {
              finalActivity.lsvMessage.setLoadStatus(2);
            }
          } else {
            finishRequest(MessageActivity.this);
            ToastUtils.showToast(MessageActivity.this, dataBean.getMsg());
          }
        }

        @Override
        public void onFail(Call call, Exception e) {
          finishRequest(MessageActivity.this);
        }
      });
  }

  public static void finishRequest(MessageActivity activity) {
    if (activity.loadingMore) {//此时为加载更多失败
      activity.wrapperAdapter.setState(3);
      activity.loadingMore = false;
      --activity.page;//加载更多失败就回退page
    } else {
      activity.lsvMessage.setLoadStatus(1);
    }
  }

  @OnClick(R.id.iv_back)
  public void onIvBackClick() {
    finish();
  }

  @OnClick(R.id.fl_chat)
  public void onFlChatClick() {
    loadingDialog.showSafely();
    Map<String, String> params = AppUtils.getCommonParams();
    params.put("action", "get_chat_params");
    DeepLinkUtils.sendGetWithParams("ajax.php", params, this,
      new MessageChatCallback(MessageActivity.this, ChatParams.class));
  }
}
