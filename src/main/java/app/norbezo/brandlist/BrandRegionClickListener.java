/*
 * Opens or refreshes the region filter popup of the brand list. If the activity has provinces and
 * its city popup is already showing, the popup's city list is replaced in place. Otherwise a new
 * CityPopup is built and filled, then given dismiss, city-select and area-select handlers. It is
 * dropped down under the filter bar, and the mask and area arrow are set to their open state. The
 * listener holds nothing but the activity; provinceList, cityPopup and binding are all read from
 * it on each tap.
 */
package app.norbezo.brandlist;

import android.view.View;
import android.widget.PopupWindow;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.CityIdName;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoBrandListActivity;

import java.util.List;

import app.cart.popup.CityPopup;
import ui.binding.NorbeZoBrandListBinding;
import kotlin.jvm.internal.Intrinsics;

public final class BrandRegionClickListener implements View.OnClickListener {
    public final NorbeZoBrandListActivity activity;

    public BrandRegionClickListener(NorbeZoBrandListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // With an empty province list the tap does nothing, so no popup is created or refreshed.
        if (activity.provinceList.size() > 0) {
            List<CityIdName> provinces = activity.provinceList;
            PopupWindow shownPopup = activity.cityPopup;
            if (shownPopup != null && shownPopup.isShowing()) {
                CityPopup popup = activity.cityPopup;
                if (popup != null) {
                    // Clearing before addAll replaces the cities instead of appending, so repeated
                    // taps do not pile up entries; setList then gives that same list to the
                    // adapter.
                    popup.cities.clear();
                    popup.cities.addAll(provinces);
                    popup.brandAdapter.setList(popup.cities);
                }
            } else {
                // A new popup replaces any earlier one that exists but is no longer showing. Its
                // handlers are attached before showAsDropDown, so they are in place once the user
                // can interact with it.
                CityPopup newPopup = new CityPopup(activity, -2);
                activity.cityPopup = newPopup;
                newPopup.cities.clear();
                newPopup.cities.addAll(provinces);
                newPopup.brandAdapter.setList(newPopup.cities);
                CityPopup popup = activity.cityPopup;
                if (popup != null) {
                    popup.onDismiss = new AreaArrowResetHandler(activity);
                }
                CityPopup provincePopup = activity.cityPopup;
                if (provincePopup != null) {
                    // CitySelectHandler keeps the provinces list captured at creation time.
                    provincePopup.onCitySelected = new CitySelectHandler(activity, provinces);
                }
                CityPopup cityPopup = activity.cityPopup;
                if (cityPopup != null) {
                    cityPopup.onBrandSelected = new AreaSelectHandler(activity);
                }
                PopupWindow anchoredPopup = activity.cityPopup;
                if (anchoredPopup != null) {
                    NorbeZoBrandListBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The popup drops down below llFilter. The binding check throws if the
                    // activity's binding was never assigned.
                    anchoredPopup.showAsDropDown(binding.llFilter);
                }
                NorbeZoBrandListBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.viewMask.setVisibility(View.VISIBLE);
                NorbeZoBrandListBinding arrowBinding = activity.binding;
                if (arrowBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                arrowBinding.ivAreaArrow.setImageResource(R.drawable.ic_brand_list_up);
            }
        }
    }
}
