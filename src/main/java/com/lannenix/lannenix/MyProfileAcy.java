/*
 * Shows the user's profile as a list of typed rows fetched from the server, and keeps those rows
 * current as the user edits them. onCreate binds the views, registers for EventBus events and
 * calls loadProfile. On a good response, loadProfile builds the shared `items` list and attaches a
 * MyProfileAdapter over it. Later the birthday event and onActivityResult find rows in that same
 * list by their type code, change them in place and tell the adapter to redraw. A photo picked
 * through the PhotoPickerListener is sent to the server as a multipart avatar upload.
 */
package com.lannenix.lannenix;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.display.AppUtils;
import app.ui.AvatarUpdateCallback;
import app.ui.MyProfileAdapter;
import app.ui.ProfileRetryListener;
import app.activity.base.BasePermissionActivity;
import app.deeplink.DeepLinkUtils;
import app.filter.decoration.MyProfileDividerDecoration;
import app.net.download.JsonCallback;
import app.ui.toast.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lannenix.lannenix.bean.MyProfileRvItem;
import com.lannenix.lannenix.bean.Myprofile;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ChangeBirthdayMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.FinishChangeAccountAcyMessageEvent;
import com.lannenix.lannenix.newworld.dialog.ChoosePhotoDialogFragment;
import com.lannenix.lannenix.view.LoadStatusView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.request.PostFormRequest;
import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyProfileAcy extends BasePermissionActivity implements ChoosePhotoDialogFragment.PhotoPickerListener {
    @BindView(R.id.rv_myProfileAcy)
    public RecyclerView rv;
    @BindView(R.id.lsv_myProfileAcy)
    public LoadStatusView lsv;
    @BindView(R.id.ll_root_myProfileAcy)
    public LinearLayout ll_root;
    /**
     * Created only after a successful load, so it stays null until then, like `items`.
     */
    public RecyclerView.Adapter adapter;
    /**
     * Rows are found later by type code, never by index, because the optional password row shifts
     * the positions of the rows after it.
     */
    public List<MyProfileRvItem> items;
    public ChoosePhotoDialogFragment.PhotoPickerListener photoPickerListener;
    public static final int DEFAULT_TYPE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both are assigned before super.onCreate, so they are already set while the base class's
        // onCreate runs.
        photoPickerListener = this;
        requestTag = this;
        super.onCreate(savedInstanceState);

        setContentView(R.layout.acy_my_profile);
        ButterKnife.bind(this, getWindow().getDecorView());
        // Paired with the unregister in onDestroy; from here on this activity receives the
        // birthday and finish-account events.
        EventBus.getDefault().register(this);

        lsv.initViews(true, true, false);
        lsv.setDataView(rv);
        // The retry listener gets this activity, so a failed load can be tried again from the
        // status view.
        lsv.setOnLoadFailClickListener(new ProfileRetryListener(this));

        loadProfile();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "My Profile");
    }

    public final void loadProfile() {
        // Status 0 is set before the request, 1 on each failure path below, and 3 once the list is
        // ready.
        lsv.setLoadStatus(0);
        // Sends a GET with the common parameters; JsonCallback parses the body into a Myprofile
        // before onSuccess is called.
        DeepLinkUtils.sendGetWithParams("myprofile_info.php", AppUtils.getCommonParams(), MyProfileAcy.this,
                new JsonCallback(Myprofile.class, MyProfileAcy.this, this) {

                    @Override
                    public void onFail(Call call, Exception e) {
                        lsv.setLoadStatus(1);
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        Myprofile myprofile = (Myprofile) obj;
                        // A body that could not be turned into a Myprofile counts as a failed
                        // load.
                        if (myprofile == null) {
                            lsv.setLoadStatus(1);
                        } else {
                            // The list is built only when the result field equals "success"; any
                            // other result shows the server's message at the toast below.
                            if (AppUtils.isStringEqual(myprofile.getResult(), "success")) {
                                Myprofile.ProfileInfoEntity profileInfoEntity = myprofile.getProfileInfo();

                                // A new list replaces the old one on each successful load, so only
                                // rows from the latest response are edited.
                                items = new ArrayList<>();

                                //profile image
                                items.add(new MyProfileRvItem(0,
                                        profileInfoEntity, AppUtils.getStringById(R.string.profile_picture), profileInfoEntity.getAvatar()));

                                //username
                                items.add(new MyProfileRvItem(1,
                                        profileInfoEntity, AppUtils.getStringById(R.string.profile_name), profileInfoEntity.getUsername(),
                                        profileInfoEntity.getAlready_set_username()));

                                //email
                                items.add(new MyProfileRvItem(2,
                                        profileInfoEntity, AppUtils.getStringById(R.string.email), profileInfoEntity.getEmail(),
                                        profileInfoEntity.getAlready_set_password()));

                                //phone
                                items.add(new MyProfileRvItem(3,
                                        profileInfoEntity, AppUtils.getStringById(R.string.phone), profileInfoEntity.getPhone(),
                                        profileInfoEntity.getAlready_set_password()));

                                //birthday
                                items.add(new MyProfileRvItem(5,
                                        profileInfoEntity, AppUtils.getStringById(R.string.profile_birthday), profileInfoEntity.getBirthday(),
                                        profileInfoEntity.getBirthday_verified()));

                                //set password
                                if (profileInfoEntity.getAlready_set_password() == 0) {
                                    // This row is added only while no password is set. It lands
                                    // between birthday and address, so the row order is
                                    // 0,1,2,3,5,7,4,6 with 8 rows, or 7 rows without it.
                                    items.add(new MyProfileRvItem(7,
                                            profileInfoEntity, AppUtils.getStringById(R.string.password), AppUtils.getStringById(R.string.com_lannenix_set_password)));
                                }

                                //address
                                items.add(new MyProfileRvItem(4, profileInfoEntity,
                                        AppUtils.getStringById(R.string.profile_address), profileInfoEntity.getAddress()));

                                //credit
                                items.add(new MyProfileRvItem(6, profileInfoEntity,
                                        AppUtils.getStringById(R.string.profile_credit), null));

                                lsv.setLoadStatus(3);
                                // The adapter receives this activity twice, both as context and as
                                // a second argument.
                                adapter = new MyProfileAdapter(MyProfileAcy.this, MyProfileAcy.this, R.layout.item_rv_my_profile, items);
                                rv.setLayoutManager(new LinearLayoutManager(MyProfileAcy.this, RecyclerView.VERTICAL, false));
                                // The divider decoration is given the same list, so removing a row
                                // later also changes what it sees.
                                rv.addItemDecoration(new MyProfileDividerDecoration(items));
                                // With no item animator, notifyDataSetChanged redraws rows without
                                // change animations.
                                rv.setItemAnimator(null);
                                rv.setAdapter(adapter);
                            } else {
                                lsv.setLoadStatus(1);

                                ToastUtils.show(MyProfileAcy.this, myprofile.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Runs on the main thread because it changes rows and calls the adapter. It updates only the
     * first birthday row (type 5). The value always changes, but the row is marked set only when
     * the event says the birthday is confirmed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changBirthday(ChangeBirthdayMessageEvent event) {
        int size = items.size();
        for (int i = 0; i < size; i++) {
            MyProfileRvItem item = items.get(i);
            if (item.getType() == 5) {
                item.setValue(event.getBirthday());
                if (event.isConfirmBirthday()) {
                    item.setIsSetted(1);
                }
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onPhotoSelected(ChoosePhotoDialogFragment dialogFragment, File[] photoFiles) {
        // Only the first picked file is uploaded; any others are ignored.
        final File file = photoFiles[0];
        // Removes any cached bitmap for this file's Uri, so a new photo saved under the same path
        // is decoded again rather than shown from memory.
        Fresco.getImagePipeline().evictFromMemoryCache(Uri.fromFile(file));

        loadingDialog.show();
        HashMap<String, String> headerMap = new HashMap<>();
        // A random UUID serves as the multipart boundary for this request.
        headerMap.put("Content-Type", "multipart/form-data; boundary=" + UUID.randomUUID().toString());

        ArrayList<PostFormBuilder.FileInput> files = new ArrayList<>();
        // The image is sent in the form field "avatar" under the file name "avatar.jpg", whatever
        // the local file is called.
        PostFormBuilder.FileInput ff = new PostFormBuilder.FileInput("avatar", "avatar.jpg", file);
        files.add(ff);

        // The user secret map is passed as the form parameters, and the last argument gives the
        // request id 0.
        PostFormRequest request = new PostFormRequest(DeepLinkUtils.buildUrl("ajax.php?action=upload_avatar"), MyProfileAcy.this, DeepLinkUtils.buildUserSecretMap(this), headerMap, files, 0);
        RequestCall executor = new RequestCall(request);
        // Each of the three timeouts is 50,000 ms, which is 50 seconds.
        executor.connTimeOut(50000L);
        executor.readTimeOut(50000L);
        executor.writeTimeOut(50000L);
        executor.execute(new AvatarUpdateCallback(MyProfileAcy.this));
    }

    /**
     * Closes this screen when the finish-account event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishChangeAccount(FinishChangeAccountAcyMessageEvent event) {
        finish();
    }

    /**
     * Cancelling the picker does nothing here.
     */
    @Override
    public void onPhotoSelectionCancelled(ChoosePhotoDialogFragment dialogFragment) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive before the profile has loaded are dropped, since there are no rows
        // to update yet.
        if (items == null) {
            return;
        }
        switch (requestCode) {
            // Request code 3 carries a new username in the "username" extra. It is written to the
            // first type 1 row and marks that row as set.
            case 3:
                if (resultCode == RESULT_OK && data != null) {
                    int size = items.size();
                    for (int i = 0; i < size; i++) {
                        MyProfileRvItem item = items.get(i);
                        if (item.getType() == 1) {
                            String username = data.getStringExtra("username");
                            item.setValue(username);
                            item.setIsSetted(1);
                            break;
                        }
                    }
                    // The adapter is notified even if no username row was found.
                    adapter.notifyDataSetChanged();
                }
                break;
            // Request code 4 means a password has now been set. Email (2) and phone (3) rows are
            // marked set, because their flags come from the password state. The type 7 "set
            // password" row gets its data flag set to 1 and is then removed, which shrinks the
            // list by one.
            case 4:
                if (resultCode == RESULT_OK) {
                    int size = items.size();
                    MyProfileRvItem pd = null;
                    for (int i = 0; i < size; i++) {
                        MyProfileRvItem item = items.get(i);
                        if (item.getType() == 2 || item.getType() == 3) {
                            item.setIsSetted(1);
                        } else if (item.getType() == 7) {
                            pd = item;
                        }
                    }
                    pd.getData().setAlready_set_password(1);
                    items.remove(pd);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
