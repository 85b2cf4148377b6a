/*
 * Binds the confirm bar found inside a given root view: the button row, loading bar, confirm and
 * reset texts, and divider. bind looks each one up and throws if any is missing. BrandListBinding
 * and CategoryBrandBinding each hold an instance of it.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lannenix.lannenix.R;

public final class ConfirmDialogBinding {
    @NonNull
    public final LinearLayout buttonsLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final TextView resetText;
    @NonNull
    public final View divider;

    public ConfirmDialogBinding(@NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout, @NonNull ProgressBar loadingBar, @NonNull TextView confirmView, @NonNull TextView resetView, @NonNull View dividerView) {
        this.buttonsLayout = linearLayout;
        this.progressBar = loadingBar;
        this.confirmText = confirmView;
        this.resetText = resetView;
        this.divider = dividerView;
    }

    @NonNull
    public static ConfirmDialogBinding bind(@NonNull View rootView) {
        // i is updated before each lookup, so the exception names the first view not found. Views
        // are checked in the order ll_confirm, pb_loading, tv_confirm, tv_reset, view_divider. For
        // example, if only tv_reset is absent, the message gives its resource name.
        int i = R.id.ll_confirm;
        LinearLayout linearLayout = rootView.findViewById(R.id.ll_confirm);
        if (linearLayout != null) {
            i = R.id.pb_loading;
            ProgressBar progressBar = rootView.findViewById(R.id.pb_loading);
            if (progressBar != null) {
                i = R.id.tv_confirm;
                TextView confirmView = rootView.findViewById(R.id.tv_confirm);
                if (confirmView != null) {
                    i = R.id.tv_reset;
                    TextView resetView = rootView.findViewById(R.id.tv_reset);
                    if (resetView != null) {
                        i = R.id.view_divider;
                        View divider = rootView.findViewById(R.id.view_divider);
                        if (divider != null) {
                            // rootView is cast to ConstraintLayout only after all five views are
                            // found. A root of another type with every view present throws
                            // ClassCastException rather than the NullPointerException.
                            return new ConfirmDialogBinding((ConstraintLayout) rootView, linearLayout, progressBar, confirmView, resetView, divider);
                        }
                    }
                }
            }
        }
        // A missing view is reported as a NullPointerException. getResourceName turns the id into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
