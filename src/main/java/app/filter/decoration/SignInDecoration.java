/*
 * Gives type-2 sign-in entries side and bottom spacing, alternating which side is wider by the
 * parity of each entry's team group position; other types get no offsets.
 */
package app.filter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannenix.lannenix.bean.response.SignInItem;
import com.lannenix.lannenix.rebuild.LannenixApplication;

import app.display.AppUtils;

import java.util.List;

public class SignInDecoration extends RecyclerView.ItemDecoration {

    public List<SignInItem> items;
    public int spacing;
    public int halfSpacing;

    public SignInDecoration(List<SignInItem> items) {
        this.items = items;
        spacing = (int) AppUtils.dpToPx(LannenixApplication.localizedContext, 6);
        // Integer division rounds down, so 17px gives 8px.
        halfSpacing = spacing / 2;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        if (pos > -1 && pos < items.size()) {
            int currentItemType = items.get(pos).getItemType();
            if (currentItemType == 2) {
                int groupPos = items.get(pos).getTeamGroupPos();
                // Odd group positions take the full gap on the left and half on the right, even
                // ones the reverse; all get full bottom spacing.
                if (groupPos % 2 == 1) {
                    outRect.set(spacing, 0, halfSpacing, spacing);
                } else {
                    outRect.set(halfSpacing, 0, spacing, spacing);
                }
            }

        }
    }
}
