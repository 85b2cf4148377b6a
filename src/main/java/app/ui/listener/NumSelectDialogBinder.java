/*
 * Wires the buttons of a picker dialog's custom layout for the cart fragment: confirm calls the
 * fragment's dataLoader returnData and then dismiss, cancel calls only dismiss.
 */
package app.ui.listener;

import android.view.View;
import android.widget.TextView;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.fragment.CartFrag;

public class NumSelectDialogBinder implements com.bigkoo.pickerview.listener.CustomListener {

    public final CartFrag frag;

    /**
     * Constructor.
     */
    public NumSelectDialogBinder(CartFrag _frag) {
        this.frag = _frag;
    }

    /**
     * binding call-back.
     */
    @Override
    public void customLayout(View _view) {
        // All three ids must exist in the inflated custom layout, since each lookup result is used
        // below without a null check.
        TextView title = _view.findViewById(R.id.tv_title_numSelectCl);
        TextView cancel = _view.findViewById(R.id.tv_cancel_numSelectCl);
        TextView save = _view.findViewById(R.id.tv_confirm_numSelectCl);

        save.setOnClickListener(new View.OnClickListener() {
            public void onClick(View _v) {
                // returnData is called first and dismiss second; swapping them would run
                // returnData on an already dismissed dialog.
                frag.dataLoader.returnData();
                frag.dataLoader.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View _v) {
                frag.dataLoader.dismiss();
            }
        });

        // Consumes clicks on the title without any action
        title.setOnClickListener(new View.OnClickListener() {
            public void onClick(View _v) {

            }
        });
    }
}
