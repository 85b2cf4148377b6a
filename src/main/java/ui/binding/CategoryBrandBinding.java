/*
 * Holds typed references to a category brand layout: its root LinearLayout, a nested
 * ConfirmDialogBinding stored as categoryHeader, the item RecyclerView and a title.
 */
package ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class CategoryBrandBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ConfirmDialogBinding categoryHeader;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final TextView title;

    /**
     * title comes from the last TextView argument, titleText, so callers must pass the three
     * TextViews in this order.
     */
    public CategoryBrandBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout, @NonNull ConfirmDialogBinding confirmDialogBinding, @NonNull RecyclerView recyclerView, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView titleText) {
        this.root = rootLayout;
        this.categoryHeader = confirmDialogBinding;
        this.itemList = recyclerView;
        this.title = titleText;
    }
}
