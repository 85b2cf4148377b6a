/*
 * Lets the user choose up to ten topic tags for a review and returns them to the caller. Tags
 * passed in the "tagList" extra are all marked selected, and a copy of that list is kept to tell
 * on exit whether anything changed. A tag is added by tapping a recommended one or by typing it
 * and pressing done. It is removed by tapping it or its delete icon. Each change ends in
 * refreshSelectedTags, which redraws the selected-tag layout from the shared list. Recommended
 * tags are requested once on create, keyed by the products in the "productList" extra.
 */
package com.lannenix.lannenix.newworld.community.activity;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import app.display.AppUtils;
import app.deeplink.DeepLinkUtils;
import app.ui.base.BaseActivity;
import app.community.callback.ReleaseTagCallback;
import app.ui.toast.ToastUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.IdName;
import com.lannenix.lannenix.bean.TagListBean;
import com.lannenix.lannenix.bean.Team;
import com.lannenix.lannenix.newworld.dialog.AlertDialogFragment;
import com.zhy.view.flowlayout.TagFlowLayout;

import androidx.fragment.app.DialogFragment;

import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <p>Description: 发布评论-添加话题</p>
 */
public class ReleaseTagActivity extends BaseActivity implements TagFlowLayout.OnTagClickListener {
    @BindView(R.id.et_tag)
    public EditText etTag;
    @BindView(R.id.tv_tag)
    public TextView tvTag;
    @BindView(R.id.tfl_tag)
    public TagFlowLayout tflTag;
    @BindView(R.id.tv_recommend_tag)
    public TextView tvRecommendTag;
    @BindView(R.id.tfl_recommend_tag)
    public TagFlowLayout tflRecommendTag;

    /**
     * Holds both selected and toggled-off tags, because toggling off only sets the flag to 0.
     * Counting and returning therefore filter by getSelected() == 1. The list stays null until the
     * intent supplies one or selectTag creates one.
     */
    public List<IdName> selectedTags;
    /**
     * Never null after onCreate. It holds the same tag objects as selectedTags at the start, so
     * flag changes appear in both lists and only list membership differs.
     */
    public List<IdName> originalTags;
    public TagAdapter tagAdapter;
    public TagAdapter recommendTagAdapter;
    /**
     * Created on the first text change and reused afterwards. It steps through user-perceived
     * characters, so a surrogate pair or a combined accent counts as one.
     */
    public BreakIterator charBreaker;
    public List<Team.DataEntity> products;
    public List<IdName> recommendTags;

    @Override
    public int getLayoutId() {
        return R.layout.activity_release_tag;
    }

    /**
     *
     * 初始化数据 ReleaseTagActivity.
     * @param savedInstanceState Bundle
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        products = intent.getParcelableArrayListExtra("productList");
        selectedTags = intent.getParcelableArrayListExtra("tagList");
        originalTags = new ArrayList<>();
        // Incoming tags are marked selected before the copy is taken, so the starting state counts
        // every passed tag as chosen.
        if (selectedTags != null) {
            for (IdName tag : selectedTags) {
                tag.setSelected(1);
            }
            originalTags.addAll(selectedTags);
        }
        tflTag.setOnTagClickListener(this);
        // Draws the passed-in tags, or hides the selected-tag section when there are none.
        refreshSelectedTags();

        tflRecommendTag.setOnTagClickListener(this);
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("action", "get_recommend_tags");
        // Each product id is followed by a comma, so products 3 and 7 give "3,7,". With no
        // products, team_ids is left out of the request.
        if (products != null && products.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (Team.DataEntity product : products) {
                sb.append(product.getId()).append(",");
            }
            params.put("team_ids", sb.toString());
        }
        DeepLinkUtils.sendGetWithParams("experience/ajax.php", params, this,
                new ReleaseTagCallback(this, TagListBean.class));
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        int parentId = parent.getId();
        // Both flow layouts share this listener, and the parent id picks the list. A recommended
        // tag is always offered to selectTag, while a tag in the selected layout is toggled off,
        // or back on through selectTag.
        if (parentId == R.id.tfl_recommend_tag) {
            IdName idName = recommendTags.get(position);
            selectTag(idName);
        } else if (parentId == R.id.tfl_tag) {
            IdName idName = selectedTags.get(position);
            if (idName.getSelected() == 1) {
                idName.setSelected(0);
                refreshSelectedTags();
            } else {
                selectTag(idName);
            }
        } else {
            // Any other parent leaves the click unhandled.
            return false;
        }
        return true;
    }

    @Override
    public void onCancel(DialogFragment dialogFragment) {
        // Any cancelled dialog fragment closes the screen without setting a result.
        super.onCancel(dialogFragment);
        finish();
    }

    @Override
    public void onBackPressed() {
        // System back runs the same change check as the back arrow instead of closing directly.
        confirmExitIfChanged();
    }

    public final void confirmExitIfChanged() {
        // True when the two lists are the same reference, when one side is null and the other is
        // empty, or when both have equal size and the original contains every current entry by
        // IdName.equals. For example, original [a, b] against current [a, b] finishes at once.
        // Adding c gives size 3 against 2, which shows the confirm dialog.
        boolean noChanged = originalTags == selectedTags
                || ((originalTags == null
                && selectedTags.size() == 0)
                || (selectedTags == null
                && originalTags.size() == 0))
                || (!(originalTags == null && selectedTags != null)
                && originalTags.size() == selectedTags.size()
                && originalTags.containsAll(selectedTags));
        if (noChanged) {
            finish();
        } else {
            AlertDialogFragment.newInstance(
                    getString(R.string.alert_confirm_no_change), null,
                    getString(R.string.cancel), getString(R.string.confirm))
                    .show(getSupportFragmentManager(), "cancelRelease");
        }
    }

    @OnClick(R.id.tv_add_tag_done)
    public void onAddTagDone() {
        // When there is no list at all, the screen closes without calling setResult.
        if (selectedTags == null) {
            finish();
        } else {
            // Only tags flagged selected are returned, so entries that were toggled off but left
            // in selectedTags are dropped here.
            ArrayList<IdName> returnTags = new ArrayList<>();
            for (IdName tag : selectedTags) {
                if (tag.getSelected() == 1) {
                    returnTags.add(tag);
                }
            }
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("tagList", returnTags);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @OnTextChanged(R.id.et_tag)
    public void onEtTagTextChanged(CharSequence s, int start, int before, int count) {
        if (charBreaker == null) {
            charBreaker = BreakIterator.getCharacterInstance();
        }
        charBreaker.setText(s.toString());
        int currentPosition = charBreaker.next();
        int index = 0;
        // Counts user-visible characters, at most 40
        while (currentPosition != BreakIterator.DONE
                && index < 40) {
            currentPosition = charBreaker.next();
            index++;
        }
        // For example, with 41 characters the loop stops after 40 steps at the end of the 41st,
        // and the text is cut. With exactly 40 characters, the 40th step reaches DONE and the text
        // passes.
        if (currentPosition != BreakIterator.DONE) {
            ToastUtils.showToast(this, R.string.toast_release_tag_text_most);
            // previous() moves back to the end of the 40th character, so a character made of
            // several chars is never split. setText calls this method again with the shorter text,
            // which then passes.
            currentPosition = charBreaker.previous();
            etTag.setText(s.subSequence(0, currentPosition));
            etTag.setSelection(currentPosition);
        }
    }

    @OnEditorAction(R.id.et_tag)
    public boolean onEtTagEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            String content = etTag.getText().toString();
            if (TextUtils.isEmpty(content)) {
                return true;
            }
            // A leading # is added when missing, so "travel" becomes "#travel", and text that
            // already starts with # is kept.
            if (content.indexOf("#") != 0) {
                content = "#" + content;
            }
            // A typed tag has a null id and is matched against existing tags by name only. The
            // input is cleared only when the tag is accepted, so rejected text stays in the field
            // for editing.
            if (selectTag(new IdName(null, content, 0))) {
                etTag.setText(null);
            }
            // Done is always consumed, even on empty text. Other actions return false so they get
            // default handling.
            return true;
        }
        return false;
    }

    /**
     * 选中标签,不重复添加。<br>最多十个标签
     *
     * @param idName IdName
     * @return boolean 添加成功返回true 否则返回false;
     */
    public final boolean selectTag(IdName idName) {
        if (selectedTags == null) {
            selectedTags = new ArrayList<>();
        }
        int selectedTagNum = 0;
        for (IdName itemBean : selectedTags) {
            if (itemBean.getSelected() == 1) {
                selectedTagNum++;
            }
        }
        // The limit is checked before duplicates, so with ten tags selected even switching a
        // toggled-off tag back on is refused.
        if (selectedTagNum >= 10) {
            ToastUtils.showToast(this, R.string.toast_release_tag_most);
            return false;
        }
        // Names must match exactly, so "#a" and "a" are different tags. A match that was toggled
        // off is switched back on rather than added a second time.
        for (IdName itemBean : selectedTags) {
            if (itemBean.getName().equals(idName.getName())) {
                if (itemBean.getSelected() == 1) {
                    ToastUtils.showToast(this, R.string.toast_release_tag_repeat);
                    return false;
                } else {
                    itemBean.setSelected(1);
                    refreshSelectedTags();
                    return true;
                }
            }
        }
        // The passed object itself is stored and flagged, so a tapped recommended tag is the same
        // instance that now sits in selectedTags.
        idName.setSelected(1);
        selectedTags.add(idName);
        refreshSelectedTags();
        return true;
    }

    /**
     * 刷新标签数据.
     */
    public final void refreshSelectedTags() {
        if (selectedTags != null && selectedTags.size() > 0) {
            // The adapter is built once around the selectedTags list object and later only
            // notified. This works because selectedTags is assigned only while null, so it is
            // never replaced after the adapter exists.
            if (tagAdapter == null) {
                tagAdapter = new TagAdapter<IdName>(selectedTags) {
                    @Override
                    public View getView(FlowLayout parent, final int position,
                                        IdName itemBean) {
                        View view =
                                getLayoutInflater().inflate(R.layout.item_community_my_tag, parent,
                                        false);
                        RelativeLayout rlRoot = view.findViewById(R.id.rl_root);
                        // Each drawn tag view is set selected whatever the tag's flag says.
                        rlRoot.setSelected(true);
                        TextView tvTitle = view.findViewById(R.id.tv_title);
                        ImageView ivDelete = view.findViewById(R.id.iv_tag_delete);
                        // The delete icon removes the entry outright rather than toggling it,
                        // using the position captured when the view was drawn. The redraw that
                        // follows captures fresh positions.
                        ivDelete.setOnClickListener(v -> {
                            selectedTags.remove(position);
                            refreshSelectedTags();
                        });
                        tvTitle.setText(itemBean.getName());
                        tvTitle.setSelected(true);
                        return view;
                    }
                };
                tflTag.setAdapter(tagAdapter);
            } else {
                tagAdapter.notifyDataChanged();
            }
            tvTag.setVisibility(View.VISIBLE);
            tflTag.setVisibility(View.VISIBLE);
        } else {
            // An empty or missing list hides both the heading and the layout.
            tvTag.setVisibility(View.GONE);
            tflTag.setVisibility(View.GONE);
        }
    }

    /**
     * 返回键.
     */
    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        confirmExitIfChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "Post Review Select Tag");
    }
}
