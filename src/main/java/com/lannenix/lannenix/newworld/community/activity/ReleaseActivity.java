/*
 * Runs an editor for a post made of a cover, a title, alternating text and picture blocks, and
 * attached products and tags, and sends it to experience/ajax.php. The blocks in
 * article.getContents() and the rows in items are kept in step: items holds a cover row first,
 * then one row per block. Each change to the blocks either rebuilds items through buildItemList or
 * edits both lists at matching indices, then notifies the adapter. insertImagePlaceholders puts
 * text slots around pictures, and both the upload split and picture deletion read those
 * neighbouring slots. The sort, product and tag screens return through onActivityResult with
 * request codes 0, 1 and 2. Releasing, confirming scores and saving a draft all end in
 * submitExperience, with confirm_submit 0, 1 or 2.
 */
package com.lannenix.lannenix.newworld.community.activity;

import app.community.callback.DraftTypeToken;
import app.community.callback.ReleaseBasicCallback;
import app.community.callback.ReleaseDraftCallback;
import app.community.item.ArticleContentItem;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.net.download.JsonResponseCallback;
import app.ui.base.BaseActivity;
import app.ui.dialog.listener.MultipleAlertListener;
import app.ui.toast.ToastUtils;
import app.ui.util.MessageBuilders;

import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.PostFormRequest;
import com.zhy.http.okhttp.request.RequestCall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Article;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.DraftBean;
import com.lannenix.lannenix.bean.IdName;
import com.lannenix.lannenix.bean.ReleaseProduct;
import com.lannenix.lannenix.bean.ReleaseScore;
import com.lannenix.lannenix.bean.ReleaseSuccessBean;
import com.lannenix.lannenix.bean.Team;
import com.lannenix.lannenix.bean.UploadImageBean;
import com.lannenix.lannenix.bean.UploadImagesBean;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ReleaseSuccessEvent;
import com.lannenix.lannenix.newworld.community.adapter.ReleaseAdapter;
import com.lannenix.lannenix.newworld.community.dialog.ReleaseScoreDialogFragment;
import com.lannenix.lannenix.newworld.dialog.AlertDialogFragment;
import com.lannenix.lannenix.newworld.dialog.ChoosePhotoDialogFragment;
import com.lannenix.lannenix.newworld.dialog.LoadingDialogFragment;
import com.lannenix.lannenix.newworld.dialog.MultipleAlertDialogFragment;
import com.lannenix.lannenix.newworld.utils.Aspect;

import okhttp3.Call;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ReleaseActivity extends BaseActivity implements
        ReleaseAdapter.CoverViewHolder.CoverActionListener,
        ReleaseAdapter.TextViewHolder.TextActionListener,
        ReleaseAdapter.ImageViewHolder.ImageActionListener,
        ChoosePhotoDialogFragment.PhotoPickerListener,
        ReleaseScoreDialogFragment.ScoreReleaseListener,
        MultipleAlertListener {

    /**
     * Passed as the request-code argument when the add-picture photo picker is created.
     */
    public static final int NO_REQUEST_CODE = 0;

    @BindView(R.id.rv)
    public RecyclerView rv;

    @BindView(R.id.tv_badge)
    public TextView tvBadge;

    @BindView(R.id.tv_tag_badge)
    public TextView tvTagBadge;

    @BindView(R.id.tv_word_count)
    public TextView tvWordCount;

    /**
     * Chooses which dialog confirmDiscard shows; restored from saved state or the intent,
     * defaulting to true.
     */
    public boolean isDraft = true;
    /**
     * The post being edited. Its contents list holds the text and picture blocks, including the
     * empty text slots added by insertImagePlaceholders.
     */
    public Article article;
    /**
     * Non-empty blocks captured just before submitExperience, which serializes this field rather
     * than the live article. onTvReleaseClicked and onNeutral refresh it; onScoreReleased reuses
     * the value from the preceding release click.
     */
    public List<Article.Content> contents;
    /**
     * Sent as cart_id with both the init request and the save request when non-empty.
     */
    public String orderId;
    /**
     * Adapter rows, shared by reference with adapter.items. Index 0 is the cover row, so the row
     * for the block at content index k sits at item index k + 1.
     */
    public List<ArticleContentItem> items;
    public ReleaseAdapter adapter;
    /**
     * The focused text field when the add-picture button was pressed, or null. uploadImages type 1
     * splits its text at the cursor.
     */
    public EditText editText;
    /**
     * The row being acted on. Upload types 0 and 2 read it, deletePicture reads it, and
     * onIvAddPictureClicked resets it to the focused text row or null.
     */
    public ArticleContentItem currentItem;
    public List<Team.DataEntity> teams;
    public List<IdName> tags;
    /**
     * Read by the dialog handlers tagged "draft" in onCancel and onConfirm.
     */
    public DraftBean draft;
    public Aspect[] aspects = new Aspect[]{
            new Aspect(3, 4), // 3:4
            new Aspect(1, 1), // 1:1
            new Aspect(4, 3), // 4:3
    };
    /**
     * Character count sent as text_count and shown by updateWordCount. It is loaded from the
     * article's text_count.
     */
    public int textCount = 0;
    /**
     * Created on first use by countCharacters and reused across calls.
     */
    public BreakIterator charIterator;

    public static Intent createIntent(Context context) {
        return new Intent(context, ReleaseActivity.class);
    }

    /**
     * The orderId extra is read back in onCreate and then sent as cart_id.
     */
    public static Intent createIntentWithOrderId(Context context, String orderId) {
        return MessageBuilders.createIntentWithExtra(context, ReleaseActivity.class,
                "orderId", orderId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_release;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data leave the editor unchanged, for every request
        // code.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            // Sort screen result. It carries only non-empty blocks, because onIvSortClicked
            // filters them, so empty slots are rebuilt afterwards.
            case 0:
                List<Article.Content> list = data.getParcelableArrayListExtra("contentList");
                List<Article.Content> contentList = new ArrayList<>();
                // merge consecutive text blocks up to the next image into one
                for (int i = 0, size = list.size(); i < size; ) {
                    Article.Content content = list.get(i);
                    i++;
                    if ("text".equals(content.getType())) {
                        String text = content.getContent();
                        for (; i < size; i++) {
                            Article.Content nextContent = list.get(i);
                            if ("img".equals(nextContent.getType())) {
                                break;
                            }
                            String nextText = nextContent.getContent();
                            if (TextUtils.isEmpty(text)) {
                                text = nextText;
                            } else {
                                if (!TextUtils.isEmpty(nextText)) {
                                    text = MessageBuilders.concatThreeStrings(text, "\n", nextText);
                                }
                            }
                            content.setContent(text);
                        }
                    }
                    contentList.add(content);
                }
                // Restores the empty text slots around pictures. buildItemList then makes a new
                // list, so adapter.items has to be pointed at it again.
                List<Article.Content> newList = insertImagePlaceholders(contentList);
                article.setContents(newList);
                items = buildItemList();
                adapter.items = items;
                adapter.notifyDataSetChanged();
                break;

            // Product screen result replaces teams wholesale, then the badge counts are refreshed.
            case 1:
                teams = data.getParcelableArrayListExtra("productList");
                updateBadges();
                break;

            case 2:
                tags = data.getParcelableArrayListExtra("tagList");
                updateBadges();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same discard/save check as the back icon instead of finishing
        // directly.
        confirmDiscard();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes precedence over the launch intent, and both use the same keys that
        // onSaveInstanceState writes. A missing article becomes a new empty one.
        if (savedInstanceState != null) {
            isDraft = savedInstanceState.getBoolean("isDraft", true);
            article = savedInstanceState.getParcelable("article");
            orderId = savedInstanceState.getString("orderId");
            teams = savedInstanceState.getParcelableArrayList("productList");
            tags = savedInstanceState.getParcelableArrayList("tagList");
        } else {
            Intent intent = getIntent();
            isDraft = intent.getBooleanExtra("isDraft", true);
            article = intent.getParcelableExtra("article");
            orderId = intent.getStringExtra("orderId");
            teams = intent.getParcelableArrayListExtra("productList");
            tags = intent.getParcelableArrayListExtra("tagList");
        }
        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new ReleaseAdapter();
        adapter.coverListener = this;
        adapter.textListener = this;
        adapter.imageListener = this;
        if (article == null) {
            article = new Article();
        }
        textCount = article.getText_count();
        updateWordCount();
        // Guarantees at least one empty text slot, and slots around pictures, before the rows are
        // built.
        article.setContents(insertImagePlaceholders(article.getContents()));
        items = buildItemList();
        adapter.items = items;
        rv.setAdapter(adapter);
        updateBadges();
        // Asks the server for the editor's initial state, with cart_id when an order is attached.
        // The response goes to ReleaseDraftCallback with this activity and the draft type token.
        LoadingDialogFragment loadingDialogFragment = showLoading();
        Map<String, String> map = AppUtils.getCommonParams();
        map.put("action", "experience_init");
        if (!TextUtils.isEmpty(orderId)) {
            map.put("cart_id", orderId);
        }
        ReleaseDraftCallback callback = new ReleaseDraftCallback(this, new DraftTypeToken(this).getType());
        DeepLinkUtils.sendGetWithParams("experience/ajax.php", map, loadingDialogFragment, callback);
    }

    @OnClick(R.id.iv_add_picture)
    public void onIvAddPictureClicked() {
        // Cleared first so a previous focus is never reused. Only a focused EditText whose tag is
        // an ArticleContentItem becomes the split target for the upload.
        editText = null;
        currentItem = null;
        View focusedView = getWindow().getDecorView().findFocus();
        if (focusedView != null) {
            Object view = focusedView.getTag();
            if (focusedView instanceof EditText && view instanceof ArticleContentItem) {
                editText = (EditText) focusedView;
                currentItem = (ArticleContentItem) view;
            }
        }
        ChoosePhotoDialogFragment fragment = ChoosePhotoDialogFragment.newInstance(5, null,
                540 * 2 + 120, NO_REQUEST_CODE);
        // The "addPicture" tag routes the picked files to uploadImages type 1 in onPhotoSelected.
        fragment.show(getSupportFragmentManager(), "addPicture");
    }

    @OnClick(R.id.iv_add_product)
    public void onIvAddProductClicked() {
        // Request code 1; the current teams are passed so the product screen starts from them.
        startActivityForResult(new Intent(getApplicationContext(), ReleaseProductActivity.class)
                .putParcelableArrayListExtra("productList", (ArrayList<? extends Parcelable>) teams), 1);
    }

    @OnClick(R.id.iv_add_tag)
    public void onIvAddTagClicked() {
        // Request code 2. Both teams and tags are passed, but only "tagList" is read back in
        // onActivityResult.
        startActivityForResult(new Intent(getApplicationContext(), ReleaseTagActivity.class)
                .putParcelableArrayListExtra("productList", (ArrayList<? extends Parcelable>) teams)
                .putParcelableArrayListExtra("tagList", (ArrayList<? extends Parcelable>) tags), 2);
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        confirmDiscard();
    }

    @OnClick(R.id.iv_sort)
    public void onIvSortClicked() {
        // Only non-empty blocks go to the sort screen, so empty placeholder slots are not
        // sortable. The cast holds because filterNonEmptyContents builds an ArrayList.
        ArrayList<Article.Content> contentList = (ArrayList<Article.Content>) filterNonEmptyContents(article.getContents());
        if (contentList.size() == 0) {
            ToastUtils.showToast(this, R.string.toast_no_content_sort);
            return;
        }
        startActivityForResult(new Intent(getApplicationContext(), ReleaseSortActivity.class)
                .putParcelableArrayListExtra("contentList", contentList), 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "Post Review");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isDraft", isDraft);
        outState.putParcelable("article", article);
        outState.putString("orderId", orderId);
        outState.putParcelableArrayList("productList", (ArrayList<? extends Parcelable>) teams);
        outState.putParcelableArrayList("tagList", (ArrayList<? extends Parcelable>) tags);
    }

    @OnClick(R.id.tv_release)
    public void onTvReleaseClicked() {
        // Checks run in order (cover, title present, title length, content), and only the first
        // failure is toasted. Title length counts UTF-16 chars, so a 201-char title is rejected.
        if (TextUtils.isEmpty(article.getImage())) {
            ToastUtils.showToast(this, R.string.toast_release_cover_empty);
            return;
        }
        String title = article.getTitle();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showToast(this, R.string.toast_release_title_empty);
            return;
        }
        if (title.length() > 200) {
            ToastUtils.showToast(this, R.string.toast_release_title_most);
            return;
        }
        contents = filterNonEmptyContents(article.getContents());
        if (contents == null || contents.size() == 0) {
            ToastUtils.showToast(this, R.string.toast_release_content_empty);
            return;
        }
        // A product with score 0 blocks the release. The "notScore" dialog leads to the product
        // screen through onCancel.
        if (teams != null && teams.size() > 0) {
            // Any product whose my_score is 0 stops the release at the first such product.
            for (Team.DataEntity product : teams) {
                if (product.getMy_score() == 0) {
                    AlertDialogFragment.newInstance(getString(R.string.alert_release_product_score),
                            null, null, getString(R.string.to_rating))
                            .show(getSupportFragmentManager(), "notScore");
                    return;
                }
            }
        }
        // confirm_submit 0 is the first release attempt. If the server answers without exp_id, the
        // score dialog follows.
        submitExperience(0);
    }

    @Override
    public void onPhotoSelected(ChoosePhotoDialogFragment fragment, File[] files) {
        // The picker's fragment tag chooses the upload kind: 0 replaces the cover, 1 inserts
        // pictures, 2 replaces one picture. Empty or other tags are ignored.
        String tag = fragment.getTag();
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        switch (tag) {
            case "cover":
                uploadImages(0, files);
                break;
            case "addPicture":
                uploadImages(1, files);
                break;
            case "changePicture":
                uploadImages(2, files);
                break;
        }
    }

    @Override
    public void onPhotoSelectionCancelled(ChoosePhotoDialogFragment fragment) {

    }

    /**
     * Uploads the files as one multipart POST, then applies the returned images according to type.
     * Only a success result changes the post; otherwise the server message is toasted.
     */
    public final void uploadImages(int type, File[] files) {
        // The LinkedHashMap keeps insertion order, so the form parts go out in the same order as
        // files, and the response is later paired with files by index.
        Map<String, File> map = new LinkedHashMap<>();
        for (int i = 0; i < files.length; i++) {
            map.put(MessageBuilders.concatStringIntString("upload_image", i, ".jpg"), files[i]);
        }
        LoadingDialogFragment loadingDialogFragment = showLoading();
        Map<String, String> headerMap = new HashMap<>();
        // Sets a multipart Content-Type header with a random UUID as the boundary.
        headerMap.put("Content-Type",
                MessageBuilders.newBuilder("multipart/form-data; boundary=")
                        .append(UUID.randomUUID().toString())
                        .toString());
        List<PostFormBuilder.FileInput> fileList = new ArrayList<>();
        for (String key : map.keySet()) {
            fileList.add(new PostFormBuilder.FileInput("upload_images[]", key, map.get(key)));
        }
        String uploadUrl = DeepLinkUtils.appendSessionId("experience/ajax.php?action=upload_images");
        Map<String, String> paramsMap = DeepLinkUtils.buildUserSecretMap(this);
        PostFormRequest request = new PostFormRequest(uploadUrl, loadingDialogFragment, paramsMap, headerMap, fileList, 0);
        RequestCall executor = new RequestCall(request);
        // 50_000 ms (50 seconds) applies to connect, read and write alike.
        final long timeout = 50_000;
        executor.connTimeOut(timeout);
        executor.readTimeOut(timeout);
        executor.writeTimeOut(timeout);
        executor.execute(new StringCallback() {
            @Override
            public void onResponse(String response, int statusCode) {
                String json = response;
                // Loading is dismissed before parsing, so a null bean ends silently with no toast.
                dismissLoading();
                UploadImagesBean bean = new Gson().fromJson(json, UploadImagesBean.class);
                if (bean != null) {
                    if ("success".equals(bean.getResult())) {
                        List<UploadImageBean> beanList = bean.getImages();
                        List<Article.Content> list = new ArrayList<>();
                        // insert empty text slots between pictures
                        for (int i = 0, size = beanList.size(); i < size; i++) {
                            if (i > 0) {
                                list.add(new Article.Content((String) null));
                            }
                            UploadImageBean image = beanList.get(i);
                            list.add(new Article.Content(image.getImage_path(),
                                    image.getImage_ratio(), Uri.fromFile(files[i])));
                        }
                        switch (type) {
                            case 0:
                                // Cover upload: only the first returned image is used, written
                                // onto the article held by the current row.
                                Article currentArticle = currentItem.article;
                                Article.Content header = list.get(0);
                                currentArticle.setImage(header.getContent());
                                currentArticle.setUri(header.getUri());
                                currentArticle.setRatio(header.getRatio());
                                break;

                            case 1:
                                List<Article.Content> contentList = article.getContents();
                                int contentIndex = contentList.size();
                                int itemIndex = items.size();
                                // Without a focused text row the pictures go after the last block,
                                // followed by a new empty slot. The defaults of size() put them at
                                // the end of both lists.
                                if (editText != null) {
                                    // split the focused text at the cursor and put the pictures in between
                                    String original = editText.getText().toString();
                                    int cursor = editText.getSelectionEnd();
                                    String head = "";
                                    if (cursor > 0) {
                                        head = original.substring(0, cursor);
                                        if (head.endsWith("\n")) {
                                            head = head.substring(0, head.length() - 1);
                                        }
                                    }
                                    String tail = original.substring(cursor);
                                    if (tail.startsWith("\n")) {
                                        tail = tail.substring(1);
                                    }
                                    currentItem.content.setContent(head);
                                    // Content and item indices are each one past the current row,
                                    // which keeps the two lists in step given the cover row at
                                    // item 0.
                                    contentIndex = contentList.indexOf(currentItem.content) + 1;
                                    itemIndex = items.indexOf(currentItem) + 1;
                                    list.add(new Article.Content(tail));
                                } else {
                                    list.add(new Article.Content((String) null));
                                }
                                contentList.addAll(contentIndex, list);
                                items.addAll(itemIndex, toItems(list));
                                break;

                            case 2:
                                // Picture replacement overwrites the path, ratio and Uri on the
                                // existing block object, so no list positions change.
                                Article.Content currentContent = currentItem.content;
                                Article.Content content = list.get(0);
                                currentContent.setContent(content.getContent());
                                currentContent.setRatio(content.getRatio());
                                currentContent.setUri(content.getUri());
                                break;

                            default:
                                // Unknown types return before notifying the adapter.
                                return;
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(ReleaseActivity.this, bean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int statusCode) {
                // A cancelled call returns without dismissing the loading dialog or showing a
                // toast.
                if (call.isCanceled()) {
                    return;
                }
                dismissLoading();
                ToastUtils.showToast(ReleaseActivity.this, R.string.toast_internet_error);
            }
        });
    }

    /**
     * Drops blocks whose content is null or empty, which removes the placeholder slots. It returns
     * a new ArrayList and leaves the input as is.
     */
    public final List<Article.Content> filterNonEmptyContents(List<Article.Content> list) {
        List<Article.Content> contentList = new ArrayList<>();
        for (Article.Content content : list) {
            if (!TextUtils.isEmpty(content.getContent())) {
                contentList.add(content);
            }
        }
        return contentList;
    }

    /**
     * Removes newlines and spaces, then counts user-perceived characters with BreakIterator.
     * Example: "a b\nc" becomes "abc" and counts 3. An empty string counts 0.
     */
    public final int countCharacters(String text) {
        if (charIterator == null) {
            charIterator = BreakIterator.getCharacterInstance();
        }
        charIterator.setText(text.replaceAll("[\\n ]", ""));
        int count = 0;
        while (charIterator.next() != BreakIterator.DONE) {
            ++count;
        }
        return count;
    }

    /**
     * An editor with no cover, title, content, products or tags closes without asking. Otherwise a
     * draft gets the three-button dialog, where onNeutral saves the draft and onCancel discards
     * it. A non-draft asks to cancel the release under the tag "cancelRelease".
     */
    public final void confirmDiscard() {
        List<Article.Content> contentList = filterNonEmptyContents(article.getContents());
        if (TextUtils.isEmpty(article.getImage())
                && TextUtils.isEmpty(article.getTitle())
                && contentList.size() == 0
                && (teams == null || teams.size() == 0)
                && (tags == null || tags.size() == 0)) {
            finish();
            return;
        }
        if (isDraft) {
            MultipleAlertDialogFragment fragment = MultipleAlertDialogFragment.newInstance(getString(R.string.alert_confirm_save_draft_content),
                    getString(R.string.alert_button_save_draft),
                    getString(R.string.alert_button_discard_save),
                    getString(R.string.cancel));
            // No tag is set, so its buttons come back through the MultipleAlertListener methods
            // (onNeutral, onCancel) rather than the tag switch below.
            fragment.show(getSupportFragmentManager(), null);
        } else {
            AlertDialogFragment fragment = AlertDialogFragment.newInstance(getString(R.string.alert_confirm_cancel_release),
                    getString(R.string.alert_confirm_cancel_release_content),
                    getString(R.string.cancel),
                    getString(R.string.confirm));
            // Handled in onCancel(DialogFragment) under "cancelRelease", which finishes the
            // activity.
            fragment.show(getSupportFragmentManager(), "cancelRelease");
        }
    }

    @Override
    public void onCancel(DialogFragment fragment) {
        super.onCancel(fragment);
        String tag = fragment.getTag();
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        switch (tag) {
            case "cancelRelease":
            case "ban":
                finish();
                break;

            case "deletePicture":
                // merge the text around the removed picture into the preceding slot
                int position = items.indexOf(currentItem);
                Article.Content frontContent = items.get(position - 1).content;
                String frontText = frontContent.getContent();
                Article.Content behindContent = items.get(position + 1).content;
                String behindText = behindContent.getContent();
                if (TextUtils.isEmpty(frontText)) {
                    frontContent.setContent(behindText);
                } else {
                    if (!TextUtils.isEmpty(behindText)) {
                        frontContent.setContent(frontText + "\n" + behindText);
                    }
                }
                List<Article.Content> contentList = currentItem.article.getContents();
                // The slot after the picture is removed before the picture itself, so the index
                // position + 1 is still valid when the item is removed.
                contentList.remove(behindContent);
                items.remove(position + 1);
                contentList.remove(currentItem.content);
                items.remove(position);
                adapter.notifyDataSetChanged();
                break;

            case "draft":
                // Replaces the whole editor state with the draft and rebuilds the rows, the same
                // way onCreate does, including the word count and badges.
                article = draft.getExperience();
                teams = draft.getTeams();
                tags = draft.getTags();
                textCount = article.getText_count();
                updateWordCount();
                article.setContents(insertImagePlaceholders(article.getContents()));
                items = buildItemList();
                adapter.items = items;
                adapter.notifyDataSetChanged();
                updateBadges();
                break;

            case "notScore":
                // Opens the product screen with request code 1, as the add-product button does, so
                // scores can be set.
                startActivityForResult(new Intent(getApplicationContext(), ReleaseProductActivity.class)
                        .putParcelableArrayListExtra("productList", (ArrayList<? extends Parcelable>) teams), 1);
                break;
        }
    }

    /**
     * confirmSubmit is 0 for release, 1 after the score dialog, and 2 for saving a draft. The
     * request sends the cover, title, the serialized contents field, the text count, the products
     * as JSON and the tags.
     */
    public final void submitExperience(final int confirmSubmit) {
        LoadingDialogFragment loadingDialogFragment = showLoading();
        Map<String, String> map = AppUtils.getCommonParams();
        map.put("action", "save_experience");
        String id = article.getId();
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }
        if (!TextUtils.isEmpty(orderId)) {
            map.put("cart_id", orderId);
        }
        map.put("image", article.getImage());
        map.put("title", article.getTitle());
        String c = new Gson().toJson(contents);
        map.put("content", c);
        // Hands textCount to a MessageBuilders helper together with the map under the key
        // "text_count".
        MessageBuilders.putBuilderEntry(new StringBuilder(), textCount, "", (HashMap) map, "text_count");
        if (teams != null && teams.size() > 0) {
            List<ReleaseProduct> releaseProducts = new ArrayList<>();
            ReleaseProduct product;
            for (Team.DataEntity team : teams) {
                // Each product is sent as its id plus the user's score, serialized as a JSON list.
                product = new ReleaseProduct(team.getId(), team.getMy_score());
                releaseProducts.add(product);
            }
            String json = new Gson().toJson(releaseProducts);
            map.put("teams", json);
        }
        if (tags != null && tags.size() > 0) {
            // Tag names are joined with a trailing comma, for example ["a", "b"] becomes "a,b,".
            StringBuilder builder = new StringBuilder();
            for (IdName tag : tags) {
                builder.append(tag.getName())
                        .append(",");
            }
            map.put("tags", builder.toString());
        }
        map.put("confirm_submit", confirmSubmit + "");
        DeepLinkUtils.postForm("experience/ajax.php", map, loadingDialogFragment,
                new JsonResponseCallback(ReleaseSuccessBean.class) {
                    @Override
                    public void handleSuccess(Object result) {
                        ReleaseSuccessBean responseBean = (ReleaseSuccessBean) result;
                        dismissLoading();
                        // A null response only dismisses loading. A non-success result shows the
                        // server message and keeps the editor open.
                        if (responseBean != null) {
                            if (!"success".equals(responseBean.getResult())) {
                                AlertDialogFragment.newInstance(getString(R.string.release_failure),
                                        responseBean.getMsg(), getString(R.string.close), null)
                                        .show(ReleaseActivity.this.getSupportFragmentManager(), null);
                            } else {
                                // A saved draft toasts and finishes.
                                if (confirmSubmit == 2) {
                                    ToastUtils.showToast(ReleaseActivity.this, R.string.success);
                                } else {
                                    String expId = responseBean.getExp_id();
                                    // No exp_id means the server returned scores to confirm. The
                                    // score dialog is shown and the editor stays open; confirming
                                    // it calls onScoreReleased, which resubmits with 1.
                                    if (TextUtils.isEmpty(expId)) {
                                        List<ReleaseScore> scoreList = responseBean.getGetScore();
                                        ReleaseScoreDialogFragment fragment = new ReleaseScoreDialogFragment();
                                        Bundle args = new Bundle();
                                        args.putParcelableArrayList("scoreList", (ArrayList<? extends Parcelable>) scoreList);
                                        fragment.setArguments(args);
                                        fragment.show(getSupportFragmentManager(), null);
                                        return;
                                    } else {
                                        // Other screens are told about the new post through
                                        // EventBus before the success screen opens.
                                        EventBus.getDefault().post(new ReleaseSuccessEvent(expId));
                                        startActivity(new Intent(getApplicationContext(), ReleaseSuccessActivity.class)
                                                .putExtra("releaseSuccess", responseBean));
                                    }
                                }
                                finish();
                            }
                        }
                    }

                    @Override
                    public void handleFailure(Call call, Exception e) {
                        dismissLoading();
                        ToastUtils.showToast(ReleaseActivity.this, R.string.toast_internet_error);
                    }
                });
    }

    /**
     * Row 0 is the cover row (type 0) wrapping the article, followed by the rows for every block.
     */
    public final List<ArticleContentItem> buildItemList() {
        List<ArticleContentItem> items = new ArrayList<>();
        items.add(new ArticleContentItem(0, article));
        items.addAll(toItems(article.getContents()));
        return items;
    }

    // keeps an empty text slot before, between and after pictures
    public final List<Article.Content> insertImagePlaceholders(List<Article.Content> list) {
        List<Article.Content> contentList = new ArrayList<>();
        if (list == null || list.size() == 0) {
            contentList.add(new Article.Content((String) null));
            return contentList;
        }
        if ("img".equals(list.get(0).getType())) {
            contentList.add(new Article.Content((String) null));
        }
        // Example: [img A, img B, text t] gives [slot, A, slot, B, t]. Adjacent texts get no slot
        // between them, and the existing block objects are reused.
        int size = list.size() - 1;
        for (int i = 0; i < size; i++) {
            Article.Content content = list.get(i);
            contentList.add(content);
            if ("img".equals(content.getType()) && "img".equals(list.get(i + 1).getType())) {
                contentList.add(new Article.Content((String) null));
            }
        }
        Article.Content content = list.get(size);
        contentList.add(content);
        if ("img".equals(content.getType())) {
            contentList.add(new Article.Content((String) null));
        }
        return contentList;
    }

    /**
     * Text blocks become type 1 rows and pictures type 2 rows. Blocks of any other type get no
     * row.
     */
    public final List<ArticleContentItem> toItems(List<Article.Content> contentList) {
        List<ArticleContentItem> items = new ArrayList<>();
        for (Article.Content content : contentList) {
            switch (content.getType()) {
                case "text":
                    items.add(new ArticleContentItem(1, article, content));
                    break;
                case "img":
                    items.add(new ArticleContentItem(2, article, content));
                    break;
            }
        }
        return items;
    }

    public final void updateWordCount() {
        StringBuilder builder = new StringBuilder();
        builder.append(getString(R.string.release_total_characters));
        // Only the number is coloured. With a 7-character label and a count of 42, the span covers
        // indices 7 to 9.
        int length1 = builder.length();
        builder.append(textCount);
        int length2 = builder.length();
        tvWordCount.setText(DeepLinkUtils.createColorSpannable(builder.toString(),
                length1, length2, R.color.text_main));
    }

    @Override
    public void onScoreReleased(ReleaseScoreDialogFragment fragment) {
        // Resubmits with confirm_submit 1, reusing the contents captured by the preceding release
        // click.
        submitExperience(1);
    }

    public final void updateBadges() {
        if (teams != null && teams.size() > 0) {
            // Each badge shows its list's size, or is hidden when the list is null or empty.
            tvBadge.setText(teams.size() + "");
            tvBadge.setVisibility(View.VISIBLE);
        } else {
            tvBadge.setVisibility(View.GONE);
        }
        if (tags != null && tags.size() > 0) {
            tvTagBadge.setText(tags.size() + "");
            tvTagBadge.setVisibility(View.VISIBLE);
        } else {
            tvTagBadge.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNeutral(MultipleAlertDialogFragment fragment) {
        // Saving a draft refreshes contents first, because submitExperience sends that field. On
        // success submitExperience toasts and finishes.
        contents = filterNonEmptyContents(article.getContents());
        submitExperience(2);
    }

    @Override
    public void onConfirm(MultipleAlertDialogFragment fragment) {

    }

    @Override
    public void onCancel(MultipleAlertDialogFragment fragment) {
        // Discarding finishes without saving anything.
        finish();
    }

    @Override
    public void onConfirm(DialogFragment fragment) {
        String tag = fragment.getTag();
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        switch (tag) {
            case "draft":
                // The local teams shadows the field. The draft's order products are adopted only
                // when present, and the server draft is then deleted by the experience id, with
                // the reply going to ReleaseBasicCallback.
                List<Team.DataEntity> teams = draft.getOrder_teams();
                if (teams != null && teams.size() > 0) {
                    this.teams = teams;
                    updateBadges();
                }
                Map<String, String> map = AppUtils.getCommonParams();
                map.put("action", "del_draft");
                map.put("exp_id", draft.getExperience().getId());
                DeepLinkUtils.sendGetWithParams("experience/ajax.php", map, this,
                        new ReleaseBasicCallback(this, Basic.class));
                break;
        }
    }
}
