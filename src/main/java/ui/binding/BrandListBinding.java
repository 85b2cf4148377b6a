/*
 * Holds typed references to a brand list's root layout and RecyclerView, plus a nested
 * ConfirmDialogBinding for its confirm and reset bar.
 */
package ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class BrandListBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final ConfirmDialogBinding confirmBinding;

    /**
     * Arguments map by position: the first layout becomes root, recyclerView becomes list, and
     * confirmDialogBinding becomes confirmBinding.
     */
    public BrandListBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerView, @NonNull ConfirmDialogBinding confirmDialogBinding) {
        this.root = rootLayout;
        this.list = recyclerView;
        this.confirmBinding = confirmDialogBinding;
    }
}
