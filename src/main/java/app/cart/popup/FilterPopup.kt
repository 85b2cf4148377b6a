/*
 * Shows a full-width popup holding a grid of filter options and a footer with reset and confirm
 * controls. The constructor inflates the layout, wraps the list and footer in a BrandListBinding,
 * and hands grid clicks, reset clicks, footer clicks and dismissal to listener objects that each
 * receive this popup. setFilterData stores the current FilterIdName, fills the adapter and
 * restyles the reset text. setConfirmMode and showConfirmCount switch the footer between a
 * progress bar and the confirm label.
 */
package app.cart.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.adapter.FilterListAdapter
import com.lannenix.lannenix.R
import com.lannenix.lannenix.bean.FilterIdName
import com.lannenix.lannenix.bean.IdName
import com.lannenix.lannenix.view.ppw.ProductListFilterLayoutManager
import ui.binding.BrandListBinding
import ui.binding.ConfirmDialogBinding

/**
 * Width always matches the parent while height is the caller's; spanCount sizes both the adapter
 * and the grid layout manager.
 */
class FilterPopup(val context : Context, height : Int, val spanCount : Int) : PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, height) {
    @JvmField val adapter = FilterListAdapter(spanCount)
    lateinit var binding : BrandListBinding
    lateinit var gridLayoutManager: GridLayoutManager
    @JvmField var selectedFilter : FilterIdName? = null
    /**
     * The three callbacks start as no-op lambdas, so they can be left unset.
     */
    @JvmField var onReset: () -> Unit = {}
    @JvmField var onItemSelected: (String) -> Unit = {}
    @JvmField var onConfirm: (String, IdName) -> Unit = { _, _ -> }
    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.view_search_list_filter_ppw, null, false)
        val layout = view as ConstraintLayout
        // Fails fast with the resource name if the layout lacks a required view.
        val list = view.findViewById<RecyclerView>(R.id.rv_filter)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rv_filter))
        val footView = view.findViewById<View>(R.id.rv_filter_foot)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rv_filter_foot))
        binding = BrandListBinding(layout, layout, list, ConfirmDialogBinding.bind(footView))
        contentView = view
        setAnimationStyle(R.style.popAnimation)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        gridLayoutManager = ProductListFilterLayoutManager(this,context,spanCount)
        binding.confirmBinding.divider.visibility = View.GONE
        binding.list.layoutManager = gridLayoutManager
        binding.list.adapter = adapter
        adapter.setOnItemClickListener(FilterItemListener(this))
        binding.confirmBinding.resetText.setOnClickListener(FilterResetListener(this))
        binding.confirmBinding.buttonsLayout.setOnClickListener(DismissClickListener(this))
        setOnDismissListener(FilterPopupDismissListener(this))
    }
    fun setFilterData(data : FilterIdName){
        // Must be assigned before updateResetButton, which reads selectedFilter to choose the
        // style.
        selectedFilter = data
        adapter.setList(data.list)
        updateResetButton()
    }

    fun setConfirmMode(mode: Int) {
        // Mode 0 shows the spinner in place of the label; every other value shows the label.
        if (mode == 0) {
            binding.confirmBinding.confirmText.visibility = View.GONE
            binding.confirmBinding.progressBar.visibility = View.VISIBLE
        } else {
            binding.confirmBinding.confirmText.visibility = View.VISIBLE
            binding.confirmBinding.progressBar.visibility = View.GONE
        }
    }
    fun showConfirmCount(count: String) {
        setConfirmMode(1)
        // The count string is appended with no separator, so any spacing or brackets must come
        // from the caller.
        binding.confirmBinding.confirmText.text = context.getString(R.string.confirm) + count
    }

    fun updateResetButton() : Boolean{
        // Null when selectedFilter or its list is null, which is then treated the same as nothing
        // selected.
        val selected = selectedFilter?.list?.any { it.selected==1 }
        if (selected == true){
            binding.confirmBinding.resetText.setBackgroundResource(R.drawable.bg_product_list_reset)
            binding.confirmBinding.resetText.setTextColor(ContextCompat.getColor(context,R.color.main))
        }else{
            binding.confirmBinding.resetText.setBackgroundResource(R.drawable.bg_write_article_top_un_select)
            binding.confirmBinding.resetText.setTextColor(ContextCompat.getColor(context,R.color.text_gray_500))
        }
        // True only when at least one item has selected equal to 1.
        return selected ?: false
    }

}
