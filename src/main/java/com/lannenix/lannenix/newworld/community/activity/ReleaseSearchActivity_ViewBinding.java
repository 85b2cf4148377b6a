/*
 * Binds ReleaseSearchActivity's views and handlers: the constructor looks up each required view,
 * assigns the activity's fields and attaches listeners that forward to the activity's annotated
 * methods. References to views with listeners are kept so unbind can detach them. A second unbind
 * throws.
 */
package com.lannenix.lannenix.newworld.community.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class ReleaseSearchActivity_ViewBinding implements Unbinder {
  public ReleaseSearchActivity target;

  public View etSearchView;

  /**
   * Kept because removeTextChangedListener needs the same watcher instance that was added.
   */
  public TextWatcher etSearchTextWatcher;

  public View ivClearView;

  public View ivBackView;

  public ReleaseSearchActivity_ViewBinding(final ReleaseSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description names the field and
    // methods bound to it.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch', method 'onEtSearchEditorAction', and method 'etSearchAfterTextChanged'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    etSearchView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Returns the activity's result, so the activity decides whether the editor action is
        // consumed.
        return target.onEtSearchEditorAction(p0, p1, p2);
      }
    });
    etSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Only after-change events are forwarded; the other two callbacks do nothing.
        target.etSearchAfterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etSearchTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onIvClearClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap clears once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvClearClicked();
      }
    });
    // The two lists get fields only and no listeners, so no view reference is kept for them.
    target.rvHistory = Utils.castView(Utils.findRequiredView(source, R.id.rv_history, "field 'rvHistory'"), R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.rvAssociate = Utils.castView(Utils.findRequiredView(source, R.id.rv_associate, "field 'rvAssociate'"), R.id.rv_associate, "field 'rvAssociate'", RecyclerView.class);
    // The back button has no field; its view is kept only so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseSearchActivity target = this.target;
    // Guards against a second unbind, when the target has already been cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.etSearch = null;
    target.ivClear = null;
    target.rvHistory = null;
    target.rvAssociate = null;

    ((TextView) etSearchView).setOnEditorActionListener(null);
    ((TextView) etSearchView).removeTextChangedListener(etSearchTextWatcher);
    etSearchTextWatcher = null;
    etSearchView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
