/*
 * Full-screen popup for choosing a product spec and a quantity, with an add-to-cart button. The
 * constructor inflates the layout and keeps references to its views. It attaches one close
 * listener to both the background and the close icon. Callers fill the other public fields, which
 * SpecItemAdapter and SpecGridSpanSizer read. specs, selectedSpecIndex and quantity form the
 * shared selection state those helpers bind from. resetAddToCartState restores the add-to-cart
 * button to enabled, with its text shown and its loading icon hidden.
 */
package app.cart.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.ProductSpecPpwItem;
import com.lannenix.lannenix.bean.Team;

import java.util.List;

public class SpecSelectPpw extends PopupWindow {
    /**
     * Rows of the spec grid: an item of type 1 is the quantity row spanning all six columns, and
     * every other item takes one column.
     */
    public List<ProductSpecPpwItem> items;
    public View background;
    public ImageView closeButton;
    public SimpleDraweeView productImage;
    public TextView priceText;
    public TextView marketPriceText;
    public TextView discountText;
    public TextView specText;
    public RecyclerView specRecycler;
    public FrameLayout addToCartLayout;
    public TextView addToCartText;
    public ImageView loadingIcon;
    /**
     * Indexed by selectedSpecIndex; the adapter reads the selected entry's status and locks the
     * stepper when it is sold out.
     */
    public List<Team.DataEntity.Spec> specs;
    /**
     * Starts at 1, the lowest value at which the stepper's minus button is disabled.
     */
    public int quantity = 1;
    public int selectedSpecIndex;
    /**
     * Product id of the selected spec; ProductDetailAcy keeps selectedSpecIndex in step with it.
     */
    public int selectedSpecId;
    public SpecSelectListener selectListener;
    public RecyclerView.Adapter adapter;
    public Context context;
    public int tempPosition;

    public SpecSelectPpw(Context context) {
        // -1 for both sizes is MATCH_PARENT, so the popup fills the window.
        super(-1, -1);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.ppw_spec_select, null);
        this.background = view.findViewById(R.id.v_bg);
        this.closeButton = (ImageView) view.findViewById(R.id.iv_close);
        this.productImage = (SimpleDraweeView) view.findViewById(R.id.sdv_image);
        this.priceText = (TextView) view.findViewById(R.id.tv_price);
        this.marketPriceText = (TextView) view.findViewById(R.id.tv_market_price);
        this.discountText = (TextView) view.findViewById(R.id.tv_discount);
        this.specText = (TextView) view.findViewById(R.id.tv_spec);
        this.specRecycler = (RecyclerView) view.findViewById(R.id.rv);
        this.addToCartLayout = (FrameLayout) view.findViewById(R.id.fl_add_to_cart);
        this.addToCartText = (TextView) view.findViewById(R.id.tv_add_to_cart);
        this.loadingIcon = (ImageView) view.findViewById(R.id.iv_loading);
        setContentView(view);
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.SpecSelectPpwAnimation);
        setFocusable(true);
        CloseClickListener closeListener = new CloseClickListener(this);
        this.background.setOnClickListener(closeListener);
        this.closeButton.setOnClickListener(closeListener);
    }

    public void resetAddToCartState() {
        this.addToCartLayout.setEnabled(true);
        this.addToCartLayout.setAlpha(1.0f);
        this.addToCartText.setVisibility(View.VISIBLE);
        this.loadingIcon.setVisibility(View.GONE);
        // The icon's animation is cleared as well as hidden, so no animation keeps running behind
        // the restored text.
        this.loadingIcon.clearAnimation();
    }

    public interface SpecSelectListener {
        void onSpecSelected(int specId);
    }
}
