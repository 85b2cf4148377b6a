/*
 * Click handler bound to one spec entry. It holds the adapter and that entry's Spec, and on a tap
 * passes the Spec to selectSpec on the adapter's fragment, which is read at click time rather than
 * stored here.
 */
package app.ui.dialog.listener;

import android.view.View;

import com.lannenix.lannenix.bean.Team;
import com.lannenix.lannenix.newworld.dialog.SelectSpecDialogFragment;

public final class SpecClickListener implements View.OnClickListener {
    public final SelectSpecDialogFragment.SpecAdapter parentHolder;
    public final Team.DataEntity.Spec spec;

    public SpecClickListener(SelectSpecDialogFragment.SpecAdapter parentHolder, Team.DataEntity.Spec spec) {
        this.parentHolder = parentHolder;
        this.spec = spec;
    }

    @Override
    public final void onClick(View it) {
        parentHolder.fragment.selectSpec(spec);
    }
}
