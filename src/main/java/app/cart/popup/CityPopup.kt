/*
 * Builds a full-width popup of the given height with two side-by-side lists from
 * BrandCategoryBinding: leftList is driven by a CityCategoryAdapter and rightList by a
 * CityListAdapter. The constructor wires all views, adapters and listeners, so the binding and
 * both adapters are ready as soon as the popup exists. Clicks in either list and dismissal go to
 * listener objects built with this popup. The public lists, selectedIndex and callback fields are
 * left for callers to set and read.
 */
package app.cart.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import app.payment.adapter.CityCategoryAdapter
import app.payment.adapter.CityListAdapter
import com.lannenix.lannenix.R
import com.lannenix.lannenix.bean.CityIdName
import com.lannenix.lannenix.view.ppw.CityCategoryLayoutManager
import com.lannenix.lannenix.view.ppw.CityListLayoutManager
import ui.binding.BrandCategoryBinding

class CityPopup(private val context: Context, height: Int) :
  PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, height) {
  @JvmField val brandAdapter: CityCategoryAdapter
  @JvmField val cityAdapter: CityListAdapter
  @JvmField val cities = arrayListOf<CityIdName>()
  @JvmField val filteredCities = arrayListOf<CityIdName>()
  lateinit var binding: BrandCategoryBinding
  @JvmField var selectedIndex = 0

  /// category or city clicked
  @JvmField var onCitySelected: ((Int) -> Unit) = {}
  /**
   * Both callbacks default to no-ops, so firing one before a caller assigns it does nothing.
   */
  @JvmField var onBrandSelected: ((String, String) -> Unit) = { _: String, _: String -> }

  // dismiss callback
  @JvmField var onDismiss: (() -> Unit) = {}

  init {
    val inflater = LayoutInflater.from(context)
    binding = BrandCategoryBinding.inflate(inflater)

    contentView = binding.root
    animationStyle = R.style.popAnimation
    // The background is fully transparent, so the popup frame draws nothing behind the layout's
    // own views.
    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    isFocusable = true
    // 视图之外的区域允许触摸，并会被关闭
    isOutsideTouchable = true

    // popup category menu
    brandAdapter = CityCategoryAdapter()
    binding.leftList.apply {
      // The layout manager is built with this popup as well as the context.
      layoutManager = CityCategoryLayoutManager(this@CityPopup, context)
      adapter = brandAdapter
    }

    // popup city menu
    cityAdapter = CityListAdapter()
    binding.rightList.apply {
      layoutManager = CityListLayoutManager(this@CityPopup, context)
      adapter = cityAdapter
    }

    // dismiss callback
    setOnDismissListener(CategoryPopupDismissListener(this))
    // category clicked
    brandAdapter.setOnItemClickListener(CategoryClickListener(this))
    // city clicked
    cityAdapter.setOnItemClickListener(CityClickListener(this))
  }

}
