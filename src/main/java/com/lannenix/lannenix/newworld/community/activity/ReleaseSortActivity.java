/*
 * Lets the user reorder a post's content items by dragging them in a four-column grid, and returns
 * the new order. The incoming contentList is edited in place. A separate copy made through a Gson
 * round trip stays as the comparison baseline. Finish returns the list with RESULT_OK. The back
 * key and the back icon go through confirmExit, which closes at once when nothing differs from the
 * baseline and otherwise asks first.
 */
package com.lannenix.lannenix.newworld.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.display.AppUtils;
import app.ui.base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Article;
import com.lannenix.lannenix.newworld.community.adapter.ReleaseSortAdapter;
import com.lannenix.lannenix.newworld.dialog.AlertDialogFragment;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.ItemTouchHelper;

import java.util.ArrayList;
import java.util.List;

public class ReleaseSortActivity extends BaseActivity implements ReleaseSortAdapter.SortListener {


    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.ll_tips)
    public LinearLayout llTips;

    /**
     * Baseline for confirmExit, made of separate objects rebuilt from JSON, so moves in contents
     * never reach it.
     */
    public List<Article.Content> originalContents;
    /**
     * Edited in place by onMove and returned by onTvFinishClicked; it falls back to an empty list
     * when the extra is missing.
     */
    public List<Article.Content> contents;
    public ItemTouchHelper itemTouchHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_release_sort;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        originalContents = new ArrayList<>();
        Intent intent = getIntent();
        contents = intent.getParcelableArrayListExtra("contentList");
        if (contents == null) contents = new ArrayList<>();
        Gson gson = new Gson();
        String json = gson.toJson(contents);
        // The TypeToken lets Gson build a List of Article.Content rather than a list of generic
        // maps.
        originalContents = gson.fromJson(json, new TypeToken<List<Article.Content>>(){}.getType());

        rv.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        final ReleaseSortAdapter adapter = new ReleaseSortAdapter();
        adapter.listener = this;
        // The adapter shares the contents list, so moves made in onMove() change what it shows.
        adapter.items = contents;
        rv.setAdapter(adapter);

        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView,
                    RecyclerView.ViewHolder viewHolder) {
                // drag up, down, left and right; no swipe
                int dragFlags = 15;
                int swipeFlags = 0;
                return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                    RecyclerView.ViewHolder target) {
                // Each step moves one item. With [A,B,C,D], moving from 0 to 2 removes A to give
                // [B,C,D], then inserts it at 2 for [B,C,A,D]. notifyItemMoved(0, 2) animates the
                // same change.
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                Article.Content entity = contents.get(fromPosition);
                contents.remove(fromPosition);
                contents.add(toPosition, entity);
                adapter.notifyItemMoved(fromPosition, toPosition);
                // Returning true tells ItemTouchHelper the move was applied.
                return true;
            }

            // Left empty because no swipe directions are enabled.
            @Override public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) { }

            @Override public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // 0 is the idle state
                if (actionState != 0) {
                    // Enlarges the held item during the interaction; clearView() resets the scale once it
                    // ends.
                    viewHolder.itemView.setScaleX(1.1f);
                    viewHolder.itemView.setScaleY(1.1f);
                }
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setScaleX(1.0f);
                viewHolder.itemView.setScaleY(1.0f);
            }
        });
        // Attaching turns on dragging for the grid's items.
        itemTouchHelper.attachToRecyclerView(rv);
    }

    @OnClick(R.id.tv_finish)
    public void onTvFinishClicked() {
        Intent intent = new Intent();
        // contents is always an ArrayList here, from the extra or the fallback, so the cast holds;
        // the caller receives the reordered items.
        intent.putParcelableArrayListExtra("contentList", (ArrayList<? extends Parcelable>) contents);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.iv_back})
    public void onIvBackClicked() {
        confirmExit();
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        // Hides the tips banner for the rest of this screen's life.
        llTips.setVisibility(View.GONE);
    }

    /**
     * Decides whether leaving would drop a new order. For example, original [text "a", img "x"]
     * and current [img "x", text "a"] differ in type at index 0, so the prompt shows. An unchanged
     * order of the same items finishes at once.
     */
    private void confirmExit() {
        // An empty list always prompts. With equal non-zero sizes, every item is compared with the
        // item at the same index.
        boolean alert = originalContents.size() != contents.size() ||
                originalContents.size() <= 0;
        // The loop stops at the first index that differs.
        for (int i = 0; !alert && i < contents.size(); i++) {
            Article.Content content = contents.get(i);
            Article.Content original = originalContents.get(i);
            // For text, a change of content prompts. For an image, a change of content prompts:
            // the Gson snapshot holds no uri (it is transient), so the uri is not compared.
            alert = !content.getType().equals(original.getType()) ||
                    (content.getType().equals("text") &&
                            !content.getContent().equals(original.getContent())) ||
                    (content.getType().equals("img") && !content.getContent()
                            .equals(original.getContent()));
        }

        if (alert) {
            // Tagged "cancelSort" so onCancel can recognise this dialog.
            AlertDialogFragment.newInstance(
                    getString(R.string.alert_release_cancel_sort),
                    null,
                    getString(R.string.cancel),
                    getString(R.string.confirm)).show(getSupportFragmentManager(), "cancelSort");
        } else {
            finish();
        }
    }

    @Override
    public void onCancel(DialogFragment dialog) {
        super.onCancel(dialog);
        String alertType = dialog.getTag();
        // When the dialog tagged "cancelSort" reports a cancel, the screen closes without calling
        // setResult, so the caller gets RESULT_CANCELED.
        if ("cancelSort".equals(alertType)) finish();
    }

    @Override public void onBackPressed() {
        // The system back key runs the same check as the back icon rather than closing directly.
        confirmExit();
    }

    @Override public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "Post Review Sort");
    }

}
