/*
 * On every scroll, shows the fragment's scroll-to-top button or hides it, depending on which row
 * is first visible.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener2.ScrollTrackingListener;

import com.lannenix.lannenix.ArrivalFrag;

public class ArrivalScrollListener extends ScrollTrackingListener {
	public final ArrivalFrag frag;

	public ArrivalScrollListener(ArrivalFrag frag) {
		this.frag = frag;
	}

	@Override
	public void dispatchScroll(RecyclerView recyclerView, int dx, int dy) {
		// Position 1 or later means the first row has left the top of the screen. For example, a
		// first visible position of 0 hides the button and 3 shows it.
		if (frag.layoutManager.findFirstVisibleItemPosition() >= 1) {
			frag.iv_scrollToTop.setVisibility(View.VISIBLE);
		} else {
			frag.iv_scrollToTop.setVisibility(View.GONE);
		}
	}
}
