/*
 * Holds typed references to a search screen's root layout, its search EditText and one ImageView.
 */
package ui.binding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lannenix.lannenix.newworld.view.MultipleStatusView;

public final class SearchBarBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final ImageView icon;

    /**
     * Of the two ImageViews passed in, icon takes the first, iconView. The frame, the second
     * image, the linear layout, the status view and the RecyclerView arguments are not stored on
     * the binding.
     */
    public SearchBarBinding(@NonNull ConstraintLayout rootLayout, @NonNull EditText editText, @NonNull FrameLayout frameLayout, @NonNull ImageView iconView, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull MultipleStatusView multipleStatusView, @NonNull RecyclerView recyclerView) {
        this.root = rootLayout;
        this.searchInput = editText;
        this.icon = iconView;
    }
}
