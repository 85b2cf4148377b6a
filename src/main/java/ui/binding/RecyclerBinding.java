/*
 * Holds a root ConstraintLayout and its RecyclerView. Of the two layouts passed in, the first
 * becomes root.
 */
package ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RecyclerView list;

    public RecyclerBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerView) {
        this.root = rootLayout;
        this.list = recyclerView;
    }
}
