/*
 * Builds a bottom-anchored sheet of action icons for one article, using the article, product list
 * and tag list passed in its arguments. onActivityCreated fills two horizontal rows. The first is
 * a fixed share row. The second holds edit, collect or collected, and delete or report entries,
 * chosen by the article's type, ownership and collection flag. Both rows report taps to
 * onItemClick, which switches on the same integer codes stored in the rows' item lists, so a code
 * added in one place must be handled in the other. Collection changes come back through EventBus
 * and swap the collect code in place. Deletion goes through a child confirmation alert whose
 * answers arrive in onConfirm and onCancel.
 */
package com.lannenix.lannenix.newworld.community.dialog;

import app.display.AppUtils;
import app.ui.base.BaseDialogFragment;
import app.community.callback2.CollectArticleCallback;
import app.community.callback2.DeleteArticleCallback;
import app.net.download.JsonResponseCallback;
import app.deeplink.DeepLinkUtils;
import app.ui.toast.ToastUtils;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Article;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.IdName;
import com.lannenix.lannenix.bean.Team;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ArticleCollectEvent;
import com.lannenix.lannenix.newworld.adapter.ShareAdapter;
import com.lannenix.lannenix.newworld.community.activity.PictorialActivity;
import com.lannenix.lannenix.newworld.community.activity.ReleaseActivity;
import com.lannenix.lannenix.newworld.community.activity.ReportActivity;
import com.lannenix.lannenix.newworld.dialog.AlertDialogFragment;
import com.lannenix.lannenix.newworld.dialog.LoadingDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArticleDetailMoreDialogFragment extends BaseDialogFragment
    implements ShareAdapter.ViewHolder.ShareClickListener {

  /**
   * Read from the "article" argument in onCreate; onActivityCreated and every action dereference
   * it, so that argument is required.
   */
  public Article article;
  /**
   * Kept only to pass on to the edit screen, together with tags.
   */
  public List<Team.DataEntity> products;
  public List<IdName> tags;

  public static final int DEFAULT_ACTION = 0;
  public ShareAdapter moreAdapter;
  /**
   * Codes for the second row, kept as a field so onArticleCollectEvent can swap the collect entry
   * and redraw just that cell.
   */
  public List<Integer> moreItems;

  @BindView(R.id.rv_share)
  public RecyclerView rvShare;
  @BindView(R.id.rv_more)
  public RecyclerView rvMore;

  @Override
  public int getLayoutId() {
    return R.layout.dialog_detail_more;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    if (args != null) {
      article = args.getParcelable("article");
      products = args.getParcelableArrayList("productList");
      tags = args.getParcelableArrayList("tagList");
    }
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Stretches the dialog to full width, sizes it to its content and pins it to the bottom edge
    // with a slide animation; if the window is null the default placement stays.
    Window window = getDialog().getWindow();
    if (window != null) {
      WindowManager.LayoutParams params = window.getAttributes();
      params.width = WindowManager.LayoutParams.MATCH_PARENT;
      params.height = WindowManager.LayoutParams.WRAP_CONTENT;
      params.gravity = Gravity.BOTTOM;
      window.setAttributes(params);
      window.setWindowAnimations(R.style.AnimDownEnterExitDialog);
    }

    rvShare.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
    ShareAdapter shareAdapter = new ShareAdapter();
    shareAdapter.listener = this;
    // Facebook, Twitter, LINE, pictorial, copy link
    List<Integer> items = new ArrayList<>();
    items.add(0);
    items.add(1);
    items.add(2);
    items.add(6);
    items.add(5);
    shareAdapter.items = items;
    rvShare.setAdapter(shareAdapter);

    rvMore.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
    moreAdapter = new ShareAdapter();
    moreAdapter.listener = this;
    moreItems = new ArrayList<>();
    // Trace: an own type 0 article not yet collected gives [7, 8, 10], another user's collected
    // type 0 article gives [9, 11], and any other type gets only the single collect entry; every
    // branch adds exactly one of 8 or 9, which onArticleCollectEvent relies on.
    if (article.getType() == 0 && article.isMy()) {
      // edit
      moreItems.add(7);
    }
    if (article.getIs_collection() == 1) {
      // collected
      moreItems.add(9);
    } else {
      // collect
      moreItems.add(8);
    }
    if (article.getType() == 0) {
      if (article.isMy()) {
        // delete
        moreItems.add(10);
      } else {
        // report
        moreItems.add(11);
      }
    }
    moreAdapter.items = moreItems;
    rvMore.setAdapter(moreAdapter);
    // EventBus throws if the same subscriber registers twice, so this call must stay paired with
    // the unregister in onDestroyView, which runs before any new view is created.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onArticleCollectEvent(ArticleCollectEvent event) {
    // Events for other articles are ignored.
    if (!article.getId().equals(event.getArticleId())) {
      return;
    }
    // Finds the index of the collect entry; with [7, 8, 10] the loop stops at 1, and a status of 1
    // turns the list into [7, 9, 10] and redraws only that cell.
    int i;
    for (i = 0; i < moreItems.size(); i++) {
      if (moreItems.get(i) == 8
          || moreItems.get(i) == 9) {
        break;
      }
    }
    if (event.getCollectStatus() == 1) {
      moreItems.set(i, 9);
    } else {
      moreItems.set(i, 8);
    }
    moreAdapter.notifyItemChanged(i);
    // Stores the new status on the article so a later rebuild of the row or an edit launch sees
    // it.
    article.setIs_collection(event.getCollectStatus());
  }

  @OnClick(R.id.tv_cancel)
  public void onTvCancelClicked() {
    dismiss();
  }

  @Override
  public void onItemClick(ShareAdapter.ViewHolder viewHolder, int pos) {
    Intent intent;
    switch (pos) {
      case 0: // Facebook
        ShareLinkContent content =
            new ShareLinkContent.Builder()
                .setQuote(article.getShare_title())
                .setContentUrl(Uri.parse(article.getShare_link()))
                .build();
        // The share dialog opens from this fragment before dismiss runs; the share log and
        // analytics call happen whether or not the user finishes the share.
        ShareDialog.show(this, content);
        saveShareLog("facebook");
        dismiss();
        AppUtils.logShare(
            getContext(),
            "Facebook",
            article.getShare_title() + "\n" + article.getShare_link(),
            "community review",
            article.getId());
        break;
      case 1: // Twitter
        intent =
            AppUtils.createShareTextIntent(
                "com.twitter.android",
                article.getShare_title() + "\n" + article.getShare_link());
        // If the target app is missing, the toast is shown, but the share log, dismiss and
        // analytics still run as they would after a successful launch.
        try {
          startActivity(intent);
        } catch (ActivityNotFoundException e) {
          e.printStackTrace();
          ToastUtils.showToast(getContext(), R.string.toast_twitter_uninstalled);
        }
        saveShareLog("twitter");
        dismiss();
        AppUtils.logShare(
            getContext(),
            "Twitter",
            article.getShare_title() + "\n" + article.getShare_link(),
            "community review",
            article.getId());
        break;
      case 2: // LINE
        intent =
            AppUtils.createShareTextIntent(
                "jp.naver.line.android",
                article.getShare_title() + "\n" + article.getShare_link());
        try {
          startActivity(intent);
        } catch (ActivityNotFoundException e) {
          e.printStackTrace();
          ToastUtils.showToast(getContext(), R.string.toast_line_uninstalled);
        }
        saveShareLog("line");
        dismiss();
        AppUtils.logShare(
            getContext(),
            "Line",
            article.getShare_title() + "\n" + article.getShare_link(),
            "community review",
            article.getId());
        break;
      case 7: // edit
        startActivity(
            new android.content.Intent(getContext(), ReleaseActivity.class)
                .putExtra("isDraft", false)
                .putExtra("article", (Parcelable) article)
                .putParcelableArrayListExtra("productList", (ArrayList) products)
                .putParcelableArrayListExtra("tagList", (ArrayList) tags));
        dismiss();
        break;
      case 6: // pictorial
        startActivity(
            new android.content.Intent(getContext(), PictorialActivity.class)
                .putExtra("articleId", article.getId()));
        saveShareLog("pictorial");
        dismiss();
        break;
      case 5: // copy link
        Context context = getContext();
        // With no context or no clipboard service the method returns early, leaving the sheet open
        // and logging nothing.
        if (context == null) return;
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) return;
        cm.setPrimaryClip(ClipData.newPlainText(null, article.getShare_link()));
        ToastUtils.showToast(getContext(), R.string.toast_copy_link_successful);
        saveShareLog("copylink");
        dismiss();
        break;
      case 10: // delete
        AlertDialogFragment.newInstance(getString(R.string.alert_confirm_to_delete), null, null, null)
            .show(getChildFragmentManager(), "deleteDialog");
        // Hidden rather than dismissed because the alert lives in this fragment's child manager,
        // and removing this fragment would remove the alert before its answer arrives.
        getDialog().hide();
        break;
      case 11: // report
        // Reporting needs a signed-in user; otherwise the login screen opens and the sheet closes.
        if (!DeepLinkUtils.isUserLoggedIn()) {
          AppUtils.startLoginActivity(getActivity());
          dismiss();
        } else {
          startActivity(
              new android.content.Intent(getContext(), ReportActivity.class)
                  .putExtra("articleId", article.getId()));
          dismiss();
        }
        break;
      case 8: // collect
      case 9: // collected
        // Both codes send the same request with no target state in the parameters, so the outcome
        // comes from the reply handled by CollectArticleCallback.
        if (!DeepLinkUtils.isUserLoggedIn()) {
          AppUtils.startLoginActivity(getActivity());
          dismiss();
          break;
        }
        LoadingDialogFragment dialog = showLoading();
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("action", "experience_collection");
        params.put("exp_id", article.getId());
        DeepLinkUtils.postForm("experience/ajax.php", params, dialog, new CollectArticleCallback(this, Basic.class));
        // Hidden, not dismissed, so this fragment stays attached while the callback that holds it
        // waits for the reply.
        getDialog().hide();
        break;
    }
  }

  @Override
  public void onConfirm(DialogFragment dialog) {
    // For the delete alert, confirm only closes this dialog. The delete request is sent from
    // onCancel.
    if ("deleteDialog".equals(dialog.getTag())) {
      dismiss();
    }
  }

  /**
   * Sends the delete request behind a loading indicator; the reply goes to DeleteArticleCallback,
   * which receives this fragment.
   */
  @Override
  public void onCancel(DialogFragment dialog) {
    if ("deleteDialog".equals(dialog.getTag())) {
      LoadingDialogFragment loadingDialog = showLoading();
      Map<String, String> params = AppUtils.getCommonParams();
      params.put("action", "del_experience");
      params.put("exp_id", article.getId());
      DeepLinkUtils.postForm(
          "experience/ajax.php", params, loadingDialog, new DeleteArticleCallback(this, Basic.class));
    }
  }

  /**
   * Posts a record of which share channel was used for the article; the reply does not change the
   * dialog and failures are dropped.
   */
  public final void saveShareLog(String shareType) {
    Map<String, String> params = AppUtils.getCommonParams();
    params.put("action", "save_experience_share_log");
    params.put("exp_id", article.getId());
    params.put("share_type", shareType);
    DeepLinkUtils.postForm(
        "experience/ajax.php",
        params,
        getContext(),
        new JsonResponseCallback(Basic.class) {
          @Override
          public void handleSuccess(Object response) {
            Basic basic = (Basic) response;
          }

          @Override
          public void handleFailure(okhttp3.Call call, Exception e) {}
        });
  }
}
