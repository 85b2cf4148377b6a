/*
 * Builds a full-width popup of the given height that shows one vertical list of IdName rows
 * through an IdNameListAdapter. The constructor inflates view_brand_list_popularity by hand and
 * wraps its root and the rv_cate_left list in a ListBinding. It then applies the popup settings
 * and attaches the adapter and the item-click and dismiss listener objects, each built with this
 * popup.
 */
package app.cart.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.payment.adapter.IdNameListAdapter
import com.lannenix.lannenix.R
import com.lannenix.lannenix.bean.IdName
import ui.binding.ListBinding

class PopularityPopup(private val context: Context, height: Int) :
  PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, height) {
  @JvmField val adapter: IdNameListAdapter
  @JvmField val items = arrayListOf<IdName>()
  lateinit var binding: ListBinding

  // item clicked
  @JvmField var onItemSelected: ((Int) -> Unit) = {}

  // dismiss callback
  @JvmField var onDismiss: (() -> Unit) = {}

  init {
    val view =
      LayoutInflater.from(context).inflate(R.layout.view_brand_list_popularity, null, false)
    // A missing rv_cate_left fails at once, with the resource name in the message. The root must
    // also be a ConstraintLayout, or the cast when building the binding throws.
    val recyclerView: RecyclerView = view.findViewById<RecyclerView>(R.id.rv_cate_left)
      ?: throw NullPointerException(
        "Missing required view with ID: ${
          view.resources.getResourceName(R.id.rv_cate_left)
        }"
      )
    binding = ListBinding(view as ConstraintLayout, recyclerView)

    isOutsideTouchable = true
    isFocusable = true
    setContentView(binding.root)
    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    animationStyle = R.style.popAnimation

    adapter = IdNameListAdapter()
    binding.list.apply {
      layoutManager = LinearLayoutManager(context)
      // The adapter is qualified because inside apply a bare adapter would mean the RecyclerView's
      // own property.
      adapter = this@PopularityPopup.adapter
    }

    // dismiss callback
    setOnDismissListener(PopularityPopupDismissListener(this))
    // item clicked
    adapter.setOnItemClickListener(CityItemClickListener(this))
  }

}
