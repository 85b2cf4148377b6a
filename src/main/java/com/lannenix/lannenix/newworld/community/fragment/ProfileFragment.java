/*
 * Shows the signed-in user's profile as one header row and two menu rows, and uploads a new avatar
 * picked from the photo dialog. initViews sets up the RecyclerView, its spacing decoration and the
 * adapter, and registers this fragment as the listener for both row types. refreshData reloads the
 * stored user info and hands one new item list to both the decoration and the adapter. The list is
 * rebuilt whenever the fragment becomes visible: on resume while not hidden, or when a show/hide
 * change reveals it. The back button asks a hosting CommunityActivity to switch to its default
 * tab.
 */
package com.lannenix.lannenix.newworld.community.fragment;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.display.AppUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.request.PostFormRequest;
import com.zhy.http.okhttp.request.RequestCall;
import app.deeplink.DeepLinkUtils;
import app.ui.base.BaseFragment;
import app.community.listener.ProfileAvatarCallback;
import app.feed.decoration.TopSpacingDecoration;
import app.community.item.UserInfoItem;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.UserInfoEntity;
import com.lannenix.lannenix.newworld.community.activity.CommunityActivity;
import com.lannenix.lannenix.newworld.community.adapter.ProfileAdapter;
import com.lannenix.lannenix.newworld.dialog.ChoosePhotoDialogFragment;
import com.lannenix.lannenix.newworld.dialog.LoadingDialogFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 文件名: ProfileFragment
 * 描述: 个人中心
 */
public class ProfileFragment extends BaseFragment implements ProfileAdapter.UserViewHolder.UserActionListener,
        ProfileAdapter.MenuViewHolder.MenuActionListener, ChoosePhotoDialogFragment.PhotoPickerListener {

    @BindView(R.id.rv)
    public RecyclerView rv;

    /**
     * Reads the same item list as the adapter; refreshData always replaces both together.
     */
    public TopSpacingDecoration itemDecoration;
    public ProfileAdapter adapter;
    public UserInfoEntity userInfo;

    /**
     * Tab index passed to CommunityActivity.selectTab when the back button is pressed.
     */
    public static final int DEFAULT_TAB = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_profile;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onResume skips hidden instances, so this branch covers the fragment being shown again
        // without a resume.
        if (!hidden) {
            refreshData();
        }
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        Activity activity = getActivity();
        // Outside CommunityActivity the back button does nothing.
        if (activity instanceof CommunityActivity) {
            ((CommunityActivity) activity).selectTab(DEFAULT_TAB);
        }
    }

    @Override
    public void onPhotoSelected(ChoosePhotoDialogFragment host, File[] files) {
        // Only the first selected file is uploaded; the array must hold at least one element or
        // this line throws ArrayIndexOutOfBoundsException.
        File avatar = files[0];
        LoadingDialogFragment loading = showLoading();
        Map<String, String> headers = new HashMap<>();
        // A random UUID gives a fresh boundary value for each upload.
        String boundary = "multipart/form-data; boundary=" + UUID.randomUUID().toString();
        headers.put("Content-Type", boundary);
        ArrayList<PostFormBuilder.FileInput> formFiles = new ArrayList<>();
        String fileName = avatar.getName();
        // The file is sent under the form field name avatar, keeping its own file name.
        formFiles.add(new PostFormBuilder.FileInput("avatar", fileName, avatar));

        // The session id is appended to the relative upload endpoint, and the user secret map
        // supplies the form parameters.
        String url = DeepLinkUtils.appendSessionId("ajax.php?action=upload_avatar");
        Map<String, String> params = DeepLinkUtils.buildUserSecretMap(getContext());
        PostFormRequest editRequest = new PostFormRequest(url, loading, params, headers, formFiles, 0);
        RequestCall editExecutor = new RequestCall(editRequest);
        // Connect, read and write timeouts are each 50000 ms, that is 50 seconds.
        editExecutor.connTimeOut(50000L);
        editExecutor.readTimeOut(50000L);
        editExecutor.writeTimeOut(50000L);
        // ProfileAvatarCallback holds this fragment and receives the result; the loading dialog
        // shown above goes into the request.
        editExecutor.execute(new ProfileAvatarCallback(this));
    }

    @Override
    public void onPhotoSelectionCancelled(ChoosePhotoDialogFragment host) {

    }

    @Override
    public void initViews() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        itemDecoration = new TopSpacingDecoration();
        rv.addItemDecoration(itemDecoration);
        adapter = new ProfileAdapter();
        adapter.userListener = this;
        adapter.menuListener = this;
        rv.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(getContext(), null, "Community My");
        if (!isHidden()) {
            refreshData();
        }
    }

    /**
     * Must run after initViews, because it uses the itemDecoration and adapter created there.
     */
    public final void refreshData() {
        userInfo = DeepLinkUtils.loadUserInfo();
        // a user header row followed by two menu sections
        ArrayList<UserInfoItem> items = new ArrayList<>();
        // Type 0 is the user header; the two type 1 rows carry section index 0 and 1.
        items.add(new UserInfoItem(0, userInfo));
        items.add(new UserInfoItem(1, userInfo, 0));
        items.add(new UserInfoItem(1, userInfo, 1));
        // The decoration and the adapter point at the same new list, and notifyDataSetChanged
        // redraws all three rows.
        itemDecoration.items = items;
        adapter.items = items;
        adapter.notifyDataSetChanged();

    }
}
