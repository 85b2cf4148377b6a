/*
 * Builds a full-width two-pane popup on BrandCategoryBinding. leftList shows the SubIdName
 * categories through a SubCategoryAdapter, and rightList shows the chosen category's sub_cate
 * entries through a BrandNameAdapter. setSubCategories fills both panes and records in
 * selectedIndex which category is selected. Clicks in either pane and dismissal go to listener
 * objects built with this popup.
 */
package app.cart.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import app.payment.adapter.BrandNameAdapter
import app.payment.adapter.SubCategoryAdapter
import com.lannenix.lannenix.R
import com.lannenix.lannenix.bean.SubIdName
import ui.binding.BrandCategoryBinding

class SubCategoryPopup(
    private val context: Context,
    height: Int,
) : PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, height) {
    lateinit var binding: BrandCategoryBinding
    @JvmField val primaryAdapter: SubCategoryAdapter
    @JvmField val secondaryAdapter: BrandNameAdapter
    @JvmField val subCategories = arrayListOf<SubIdName>()
    /**
     * Position in subCategories of the category whose sub_cate the right pane shows;
     * setSubCategories sets it.
     */
    @JvmField var selectedIndex = 0
    /// item view clicked
    @JvmField var onItemSelected: ((primaryIndex: Int, secondaryIndex: Int) -> Unit) = { _, _ -> }
    // dismiss callback
    @JvmField var onDismiss: () -> Unit = {}

    init {
        binding = BrandCategoryBinding.inflate(LayoutInflater.from(context))

        contentView = binding.root
        animationStyle = R.style.popAnimation
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        isFocusable = true
        isOutsideTouchable = true

        // primary menu
        primaryAdapter = SubCategoryAdapter()
        binding.leftList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = primaryAdapter
        }

        // secondary menu
        secondaryAdapter = BrandNameAdapter()
        binding.rightList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = secondaryAdapter
        }

        // dismiss callback
        setOnDismissListener(SpecPopupDismissListener(this))
        // category clicked
        primaryAdapter.setOnItemClickListener(SpecCategoryClickListener(this))
        // secondary item clicked
        secondaryAdapter.setOnItemClickListener(SpecSubCategoryClickListener(this))
    }

    /**
     * Replaces the stored categories and shows, in the right pane, the sub_cate of the first
     * category whose selected flag is 1. Only the first match counts. With an empty list or no
     * match, selectedIndex keeps its old value and the right pane keeps its previous rows.
     * Example: selected flags [0, 1, 1] give selectedIndex 1 and show that item's sub_cate.
     */
    fun setSubCategories(newSubCategories: List<SubIdName>) {
        subCategories.clear()
        subCategories.addAll(newSubCategories)

        // all the categories
        primaryAdapter.setList(subCategories)

        val lastIndex = newSubCategories.size - 1
        var index = 0
        while (index <= lastIndex) {
            val item = newSubCategories[index]
            if (item.selected == 1) {
                selectedIndex = index
                secondaryAdapter.setList(subCategories[index].sub_cate)
                return
            }
            index++
        }
    }
}
