package app.norbezo.brandlist;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.ui.toast.ToastUtils;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoUseCouponActivity;

import java.util.Objects;

/**
 * Returns a typed promotion code to the calling screen.
 */
public final class PromoCodeClickListener implements View.OnClickListener {
    public final NorbeZoUseCouponActivity activity;
    public final EditText editText;

    public PromoCodeClickListener(NorbeZoUseCouponActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        // Blank or whitespace-only input shows a prompt and keeps the screen open. Otherwise the
        // trimmed code is returned as "promo_code" with RESULT_OK, so "  ABC " becomes "ABC".
        if (editText.getText().toString().trim().isEmpty()) {
            ToastUtils.showToast(activity, R.string.enter_promotion_code);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("promo_code", editText.getText().toString().trim());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
