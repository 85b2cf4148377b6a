package app.home.adapter;

import android.view.View;

public final  class  ActionClickListener3 implements View.OnClickListener {
    public final  ActionHost host;

    public ActionClickListener3(ActionHost actionHost) {
        this.host = actionHost;
    }

    /**
     * Forwards the tap to the host's action listener; the view is not used.
     */
    public final void onClick(View view) {
        host.payTypeCallback.onCreditToggle();
    }
}
