/*
 * Makes a span of text clickable so that a tap opens a tip dialog showing its text together with
 * the activity's infoList.
 */
package app.solvilix.card;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lannenix.lannenix.activity.order.SelectBankAcy;
import com.lannenix.lannenix.newworld.dialog.TipInfoDialogFragment;

public class TipSpan extends ClickableSpan {
  public final SelectBankAcy activity;
  public final String text;

  public TipSpan(SelectBankAcy activity, String text) {
    this.activity = activity;
    this.text = text;
  }

  @Override public void onClick(View widget) {
    final TipInfoDialogFragment infoDialogFragment =
        TipInfoDialogFragment.newInstance(text, activity.infoList);
    infoDialogFragment.show(activity.getSupportFragmentManager(), null);
  }

  /**
   * The empty body replaces ClickableSpan's default link color and underline, so the span keeps
   * the surrounding text's look.
   */
  @Override public void updateDrawState(TextPaint ds) {

  }
}
