/*
 * Forwards a click to the host's payTypeCallback so it shows the credit tip; the view itself is
 * ignored.
 */
package app.home.adapter;

import android.view.View;

public final class ActionTwoClickListener implements View.OnClickListener{
	public final ActionHost owner;
	
	public ActionTwoClickListener(ActionHost owner){
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View view){
		owner.payTypeCallback.showCreditTip();
	}
}
