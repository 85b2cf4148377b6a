/*
 * View binding for the view_brand_list_cate layout. inflate builds the layout and looks up the
 * left and right category RecyclerViews, throwing if either is missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lannenix.lannenix.R;

public final class BrandCategoryBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RecyclerView leftList;
    @NonNull
    public final RecyclerView rightList;

    public BrandCategoryBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView leftRecycler, @NonNull RecyclerView rightRecycler) {
        this.root = rootLayout;
        this.leftList = leftRecycler;
        this.rightList = rightRecycler;
    }

    @NonNull
    public static BrandCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent and attachToRoot false, so the caller must add
        // root to a container itself.
        View rootView = inflater.inflate(R.layout.view_brand_list_cate, null, false);
        // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        // i always holds the id being checked, so the exception names the first missing view. For
        // example, if rv_cate_left is found but rv_cate_right is not, the message names
        // rv_cate_right.
        int i = R.id.rv_cate_left;
        RecyclerView leftRecycler = rootView.findViewById(R.id.rv_cate_left);
        if (leftRecycler != null) {
            i = R.id.rv_cate_right;
            RecyclerView rightRecycler = rootView.findViewById(R.id.rv_cate_right);
            if (rightRecycler != null) {
                // The same root view is passed for both layout parameters, and root is taken from
                // the first.
                return new BrandCategoryBinding((ConstraintLayout) rootView, rootLayout, leftRecycler, rightRecycler);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
