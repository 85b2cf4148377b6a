/*
 * Binds the title bar, list and status view of MessageContentActivity from a source view by
 * resource id, casting each to its field type, and clears them again in unbind. target is nulled
 * on the first unbind, so a second call throws IllegalStateException.
 */
package com.lannenix.lannenix.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.CommonTitleBar;
import com.lannenix.lannenix.view.LoadStatusView;

public class MessageContentActivity_ViewBinding implements Unbinder {
  public MessageContentActivity target;

  public MessageContentActivity_ViewBinding(MessageContentActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent, using the description string to name the
    // field.
    target.ctbTitleMessage = Utils.castView(Utils.findRequiredView(source, R.id.ctb_title_message, "field 'ctbTitleMessage'"), R.id.ctb_title_message, "field 'ctbTitleMessage'", CommonTitleBar.class);
    target.rvMessage = Utils.castView(Utils.findRequiredView(source, R.id.rv_message, "field 'rvMessage'"), R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
    target.lsvMessage = Utils.castView(Utils.findRequiredView(source, R.id.lsv_message, "field 'lsvMessage'"), R.id.lsv_message, "field 'lsvMessage'", LoadStatusView.class);
  }

  @Override
  public void unbind() {
    MessageContentActivity target = this.target;
    // Guards against a repeated unbind after the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitleMessage = null;
    target.rvMessage = null;
    target.lsvMessage = null;
  }
}
