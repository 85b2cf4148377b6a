/*
 * Binds ReleaseActivity's views using the same lookup-and-cast pattern. Four views are stored into
 * the activity's fields, and six other views get click listeners that call the activity's matching
 * handlers. The six clickable views are kept only here, since the activity has no fields for them.
 * unbind nulls the four fields, detaches and forgets the six listeners, and may run only once.
 */
package com.lannenix.lannenix.newworld.community.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class ReleaseActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; when null, a further unbind throws.
   */
  public ReleaseActivity target;

  /**
   * Each of these six fields holds a view that is bound only for a click, so unbind can remove its
   * listener later.
   */
  public View viewIvBack;

  public View viewTvRelease;

  public View viewIvAddPicture;

  public View viewIvSort;

  public View viewIvAddProduct;

  public View viewIvAddTag;

  public ReleaseActivity_ViewBinding(final ReleaseActivity target, View source) {
    this.target = target;

    View view;
    // These four views are stored as fields only; none of them gets a click handler here.
    target.tvWordCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_word_count, "field 'tvWordCount'"), R.id.tv_word_count, "field 'tvWordCount'", TextView.class);
    target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvBadge = Utils.castView(Utils.findRequiredView(source, R.id.tv_badge, "field 'tvBadge'"), R.id.tv_badge, "field 'tvBadge'", TextView.class);
    target.tvTagBadge = Utils.castView(Utils.findRequiredView(source, R.id.tv_tag_badge, "field 'tvTagBadge'"), R.id.tv_tag_badge, "field 'tvTagBadge'", TextView.class);
    // From here on, every lookup is click-only. The reused local view is saved in its field before
    // the listener is set.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
    viewIvBack = view;
    // Each anonymous listener captures the final target and forwards the click to one handler
    // method on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_release, "method 'onTvReleaseClicked'");
    viewTvRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvReleaseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_picture, "method 'onIvAddPictureClicked'");
    viewIvAddPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvAddPictureClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sort, "method 'onIvSortClicked'");
    viewIvSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvSortClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_product, "method 'onIvAddProductClicked'");
    viewIvAddProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvAddProductClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_tag, "method 'onIvAddTagClicked'");
    viewIvAddTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvAddTagClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWordCount = null;
    target.rv = null;
    target.tvBadge = null;
    target.tvTagBadge = null;

    // Listeners are detached in the same order they were attached, and each view reference is then
    // dropped.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRelease.setOnClickListener(null);
    viewTvRelease = null;
    viewIvAddPicture.setOnClickListener(null);
    viewIvAddPicture = null;
    viewIvSort.setOnClickListener(null);
    viewIvSort = null;
    viewIvAddProduct.setOnClickListener(null);
    viewIvAddProduct = null;
    viewIvAddTag.setOnClickListener(null);
    viewIvAddTag = null;
  }
}
