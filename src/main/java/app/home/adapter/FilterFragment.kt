/*
 * A list adapter with several row types for a filter panel. Type 0 is a category header with a
 * fold arrow and a selected count, type 3 is a min/max price range, and type 4 is a flow layout of
 * option tags. Types 1 and 2 have layouts but no branch in convert. Price edits go through
 * MinPriceWatcher and MaxPriceWatcher into both this adapter's minPrice/maxPrice and the item's
 * filterIdName. Editor actions and tag clicks go to listener objects that receive this adapter and
 * the item.
 */
package app.home.adapter

import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.deeplink.DeepLinkUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lannenix.lannenix.R
import com.lannenix.lannenix.bean.ProductListFilterItem
import com.lannenix.lannenix.view.TextViewPlus
import com.zhy.view.flowlayout.TagFlowLayout

class FilterFragment(
    val filters: MutableList<ProductListFilterItem>
) : BaseMultiItemQuickAdapter<ProductListFilterItem, BaseViewHolder>(filters) {

    /**
     * The layout position of the price row at its last bind, or 0 if none has been bound.
     */
    var pricePosition = 0
    /**
     * minPrice and maxPrice change only when the user edits a price field. On bind the text is
     * restored before the new watchers are added, so binding alone leaves them as they were,
     * starting at "".
     */
    var minPrice = ""
    var maxPrice = ""

    @JvmField
    var onQueryChanged: (keyword: String)->Unit = {}

    init {
        addItemType(1, R.layout.item_search_filter_block)
        addItemType(0, R.layout.item_search_category_title)
        addItemType(2, R.layout.item_search_filter_view_all)
        addItemType(3, R.layout.item_search_price_range)
        addItemType(4, R.layout.item_search_filter)
    }


    override fun convert(helper: BaseViewHolder, item: ProductListFilterItem) {
        when (item.itemType) {
            // Header row: bold title, fold arrow and an optional selected-count label.
            0 -> {
                val tv_title_searchCateGoryTitleItem =
                        helper.getView<TextView>(R.id.tv_title_searchCateGoryTitleItem)
                tv_title_searchCateGoryTitleItem.paint.isFakeBoldText = true
                helper.setText(R.id.tv_title_searchCateGoryTitleItem, item.filterIdName.name)
                val tvp_more_searchCateGoryTitleItem =
                        helper.getView<TextViewPlus>(R.id.tvp_more_searchCateGoryTitleItem)
                // The arrow is made visible again before the when, because holders are recycled.
                // Without this, a row last bound with fold 2 would stay hidden under a different
                // fold value.
                tvp_more_searchCateGoryTitleItem.visibility = View.VISIBLE
                // fold 0 shows the up arrow, 1 the down arrow and 2 hides it. Any other value
                // keeps the row visible with whatever drawable it already had.
                when (item.filterIdName.fold) {
                    0 -> tvp_more_searchCateGoryTitleItem.setCompoundDrawableRes(
                            2,
                            R.mipmap.icon_up
                    )
                    1 -> tvp_more_searchCateGoryTitleItem.setCompoundDrawableRes(
                            2,
                            R.mipmap.icon_down
                    )
                    2 -> tvp_more_searchCateGoryTitleItem.visibility = View.GONE
                }
                //已选择的头
                val selectedFilterText: String = item.filterIdName.selected_num
                // An empty selected_num hides the count label. Otherwise the label shows the
                // string as is.
                if (selectedFilterText.isEmpty()) {
                    helper.setGone(R.id.tv_selectedFilterText_searchCateGoryTitleItem, true)
                } else {
                    helper.setGone(R.id.tv_selectedFilterText_searchCateGoryTitleItem, false)
                            .setText(
                                    R.id.tv_selectedFilterText_searchCateGoryTitleItem,
                                    item.filterIdName.selected_num
                            )
                }
            }
            3 -> {
                // Updated on every bind of a type 3 row, so with more than one such row it tracks
                // the last one bound.
                pricePosition = helper.layoutPosition
                val et_minPrice_searchPriceRangeItem =
                        helper.getView<EditText>(R.id.et_minPrice_searchPriceRangeItem)
                val et_maxPrice_searchPriceRangeItem =
                        helper.getView<EditText>(R.id.et_maxPrice_searchPriceRangeItem)
                (et_minPrice_searchPriceRangeItem.getTag(R.id.et_minPrice_searchPriceRangeItem) as? TextWatcher)
                        ?.let { et_minPrice_searchPriceRangeItem.removeTextChangedListener(it) }
                (et_maxPrice_searchPriceRangeItem.getTag(R.id.et_maxPrice_searchPriceRangeItem) as? TextWatcher)
                        ?.let { et_maxPrice_searchPriceRangeItem.removeTextChangedListener(it) }
                // The previous watchers are removed before the text is restored. Otherwise setting
                // this item's values on a recycled row would fire watchers bound to another item
                // and overwrite that item's min and max.
                et_minPrice_searchPriceRangeItem.setText(item.filterIdName.min)
                et_maxPrice_searchPriceRangeItem.setText(item.filterIdName.max)
                DeepLinkUtils.moveCursorToEnd(et_minPrice_searchPriceRangeItem)
                DeepLinkUtils.moveCursorToEnd(et_maxPrice_searchPriceRangeItem)
                // New watchers are tied to this item and stored as tags keyed by each EditText's
                // own id, so the next bind can find and remove them.
                val minPriceWatcher = MinPriceWatcher(this, item)
                val maxPriceWatcher = MaxPriceWatcher(this, item)
                et_minPrice_searchPriceRangeItem.addTextChangedListener(minPriceWatcher)
                et_maxPrice_searchPriceRangeItem.addTextChangedListener(maxPriceWatcher)
                et_minPrice_searchPriceRangeItem.setTag(R.id.et_minPrice_searchPriceRangeItem, minPriceWatcher)
                et_maxPrice_searchPriceRangeItem.setTag(R.id.et_maxPrice_searchPriceRangeItem, maxPriceWatcher)
                et_minPrice_searchPriceRangeItem.setOnEditorActionListener(FilterEditorActionListener(et_minPrice_searchPriceRangeItem, this, item))
                et_maxPrice_searchPriceRangeItem.setOnEditorActionListener(MaxPriceEditorActionListener(et_maxPrice_searchPriceRangeItem, this, item))
            }
            4 -> {
                val fl_filter = helper.getView<TagFlowLayout>(R.id.fl_filter)
                // fold 1 hides the tag layout; 0 and any other value show it.
                when (item.filterIdName.fold) {
                    0 -> fl_filter.visibility = View.VISIBLE
                    1 -> fl_filter.visibility = View.GONE
                    else -> fl_filter.visibility = View.VISIBLE
                }
                // A new FilterBlockAdapter2 is built on every bind over the item's list. The click
                // listener gets that same adapter and item, so clicks act on the list being shown.
                val adapter = FilterBlockAdapter2(this, item.filterIdName.list)
                fl_filter.setOnTagClickListener(FilterTagClickListener(item, adapter, this))
                fl_filter.adapter = adapter
            }
        }
    }

}
