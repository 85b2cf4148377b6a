/*
 * Shows a full-width popup with a vertical list of sort options backed by SortListAdapter. The
 * constructor inflates the layout, wraps it in a RecyclerBinding, and passes this popup to the
 * listener objects for item clicks and for dismissal. onReset and onSortSelected start as no-op
 * lambdas.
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
import app.home.adapter.SortListAdapter
import com.lannenix.lannenix.R
import com.lannenix.lannenix.bean.FilterIdName
import com.lannenix.lannenix.bean.IdName
import ui.binding.RecyclerBinding

class SortPopup(val context : Context, height : Int) : PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, height) {
    @JvmField val filters : MutableList<FilterIdName> = mutableListOf()
    @JvmField val adapter = SortListAdapter()
    lateinit var binding : RecyclerBinding
    @JvmField var onReset: () -> Unit = {}
    @JvmField var onSortSelected: (IdName) -> Unit = { _ -> }
    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.view_search_list_sort_ppw, null, false)
        val layout = view as ConstraintLayout
        // Fails fast with the resource name if the layout has no rv_sort list.
        val list = view.findViewById<RecyclerView>(R.id.rv_sort)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rv_sort))
        binding = RecyclerBinding(layout, layout, list)
        contentView = view
        setAnimationStyle(R.style.popAnimation)
        // A transparent drawable gives the popup window a background without painting over the
        // layout's own.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter
        adapter.setOnItemClickListener(SelectItemListener(this))
        setOnDismissListener(DismissListener(this))
    }
}
