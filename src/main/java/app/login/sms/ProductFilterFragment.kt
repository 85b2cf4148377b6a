/*
 * Shows the product list's filter panel for a ProductListActivity host and sends the user's
 * choices back to it. onAttach keeps the host reference and builds the view binding. onCreateView
 * then runs initViews, which reads the host's filterListBean, sets up a two-column grid and draws
 * the first rows. When the adapter reports a changed query, the host gets the new filter and is
 * asked to reload, and the panel shows progress. refreshFilterData shows the confirm button again,
 * keeps each group's fold state and redraws the rows from the host's new data.
 */
package app.login.sms

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.adapter.FilterFragment
import app.ui.base.BaseFragment
import ui.binding.CategoryBrandBinding
import ui.binding.ConfirmDialogBinding
import com.lannenix.lannenix.R
import com.lannenix.lannenix.bean.FilterListBean
import com.lannenix.lannenix.bean.ProductListFilterItem
import com.lannenix.lannenix.newworld.activity.ProductListActivity
import androidx.core.content.ContextCompat

class ProductFilterFragment : BaseFragment() {
    // 调用父级 Activity
    var productListActivity: ProductListActivity? = null

    /**
     * The adapter and the span lookup share this one list. rebuildFilterList therefore clears and
     * refills it in place instead of replacing it.
     */
    lateinit var filterList: MutableList<ProductListFilterItem>
    lateinit var adapter: FilterFragment
    lateinit var filterListBean: FilterListBean

    override fun getLayoutId(): Int {
        return R.layout.frag_search_filter
    }
    lateinit var binding: CategoryBrandBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must already exist here; onAttach creates it, and onAttach runs before
        // onCreateView.
        initViews()
        return binding.root
    }

    companion object{
        /**
         * Passing this value to switchPanel shows the loading state.
         */
        const val INITIAL_STATE = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException under any other activity, and most methods below rely
        // on this reference.
        productListActivity = context as ProductListActivity
        val view = layoutInflater.inflate(R.layout.frag_search_filter, null, false)
        // 逐个查找必需的子视图，缺失时抛出异常
        var missingId = R.id.ll_bottom_searchFilterFrag
        val bottomLayout = view.findViewById<LinearLayout>(R.id.ll_bottom_searchFilterFrag)
        if (bottomLayout != null) {
            // The layout's root must be a LinearLayout, or this cast throws.
            val rootLayout = view as LinearLayout
            missingId = R.id.rv_filter_foot
            val footView = view.findViewById<View>(R.id.rv_filter_foot)
            if (footView != null) {
                val footBinding = ConfirmDialogBinding.bind(footView)
                missingId = R.id.rv_filter_searchFilterFrag
                val filterRecycler = view.findViewById<RecyclerView>(R.id.rv_filter_searchFilterFrag)
                if (filterRecycler != null) {
                    missingId = R.id.tv_confirm_searchFilterFrag
                    val confirmView = view.findViewById<TextView>(R.id.tv_confirm_searchFilterFrag)
                    if (confirmView != null) {
                        missingId = R.id.tv_reset_searchFilterFrag
                        val resetView = view.findViewById<TextView>(R.id.tv_reset_searchFilterFrag)
                        if (resetView != null) {
                            missingId = R.id.tv_title
                            val titleView = view.findViewById<TextView>(R.id.tv_title)
                            if (titleView != null) {
                                binding = CategoryBrandBinding(rootLayout, bottomLayout, rootLayout, footBinding,
                                    filterRecycler, confirmView, resetView, titleView)
                                return
                            }
                        }
                    }
                }
            }
        }
        // missingId is set just before each lookup, so it names the first view not found; if
        // rv_filter_foot is absent, the message reports that id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * INITIAL_STATE hides the confirm text and shows the progress bar; any other value does the
     * reverse.
     */
    fun switchPanel(state: Int){
        if (state == INITIAL_STATE){
            binding.categoryHeader.confirmText.visibility = View.GONE
            binding.categoryHeader.progressBar.visibility = View.VISIBLE
        }else{
            binding.categoryHeader.confirmText.visibility = View.VISIBLE
            binding.categoryHeader.progressBar.visibility = View.GONE
        }
    }

    override fun initViews() {
        filterList = mutableListOf()
        // The !! throws if the host has no filterListBean yet.
        filterListBean = productListActivity?.filterListBean!!

        val manager = GridLayoutManager(productListActivity, 2, GridLayoutManager.VERTICAL, false)
        manager.spanSizeLookup = object: GridLayoutManager.SpanSizeLookup(){
            override fun getSpanSize(position: Int): Int {
                // Type 1 rows take one of the two columns, so two of them share a row. All other
                // types, and any position outside the list, fill the whole width.
                return if (position > -1 && position < filterList.size){
                    when(filterList[position].itemType){
                        1 -> {
                            1
                        }
                        else ->{
                            2
                        }
                    }
                }else{
                    2
                }
            }
        }
        binding.title.paint.isFakeBoldText = true
        binding.itemList.layoutManager = manager
        adapter = FilterFragment(filterList)
        adapter.setOnItemClickListener(FilterItemClickListener(this))
        // The reset button's style is refreshed first. The host then gets the new filter id and
        // loadType 2 and reloads. The panel stays in its loading state until switchPanel(1) runs
        // again.
        adapter.onQueryChanged = { id ->
            isFilterActive()
            productListActivity?.let {
                it.currentFilter = id
                it.loadType = 2
                it.requestProductList()
            }
            switchPanel(0)
        }

        binding.itemList.adapter = adapter
        binding.categoryHeader.resetText.setOnClickListener(CancelFilterClickListener(this))
        binding.categoryHeader.confirmText.setOnClickListener(FilterDrawerClickListener(this))

        rebuildFilterList()
        isFilterActive()

        productListActivity!!.dismissPopups()
        // The total is appended directly after the confirm text; a total_num of 120 gives the
        // confirm string followed by 120.
        binding.categoryHeader.confirmText.text = getString(R.string.confirm) + filterListBean.total_num
    }

    // 有选中的选项时高亮重置按钮：
    // (type=3且最小值或最大值填了内容)
    // 或 (type!=3且list里有选中的选项 (selected==1))
    fun isFilterActive(): Boolean {
        val isFilterChanged = filterListBean.right_nav?.any {
            if (it.type != 3){
                it.list.isNotEmpty() && it.list.any{ sub ->  sub.selected == 1 }
            } else {
                it.min.isNotEmpty() || it.max.isNotEmpty()
            }
        }

        if (isFilterChanged == true){
            binding.categoryHeader.resetText.setBackgroundResource(R.drawable.bg_product_list_reset)
            binding.categoryHeader.resetText.setTextColor(ContextCompat.getColor(productListActivity!!, R.color.main))
        }else{
            binding.categoryHeader.resetText.setBackgroundResource(R.drawable.bg_write_article_top_un_select)
            binding.categoryHeader.resetText.setTextColor(ContextCompat.getColor(productListActivity!!, R.color.text_gray_500))
        }

        // A null result from the safe call counts as no active filter, so the reset button keeps
        // its grey style.
        return isFilterChanged ?: false
    }

    /**
     * Copies what the price-range row shows into the adapter's minPrice and maxPrice before the
     * host reads them for a request. Without that row on screen the values are left as they are.
     */
    fun updatePriceInput() {
        val row = binding.itemList.findViewHolderForAdapterPosition(adapter.pricePosition) ?: return
        row.itemView.findViewById<EditText>(R.id.et_minPrice_searchPriceRangeItem)?.let { adapter.minPrice = it.text.toString() }
        row.itemView.findViewById<EditText>(R.id.et_maxPrice_searchPriceRangeItem)?.let { adapter.maxPrice = it.text.toString() }
    }

    fun refreshFilterData(){
        switchPanel(1)
        val filterListNew: FilterListBean = productListActivity?.filterListBean!!
        // 将旧数据的fold状态同步到新数据

        for (rightNav in filterListNew.right_nav){
            for (sub in filterListBean.right_nav){
                if (rightNav.id == sub.id){
                    rightNav.fold = sub.fold
                }
            }
        }

        // This is the same object filterListNew points to, so the fold values copied above are
        // kept.
        filterListBean = productListActivity?.filterListBean!!
        rebuildFilterList()
        binding.categoryHeader.confirmText.text = context?.getString(R.string.confirm) + filterListBean.total_num
    }

    fun rebuildFilterList(){
        filterList.clear()

        // Every group adds two rows: a type 0 header, then a type 3 body for min/max groups or a
        // type 4 body for the rest. For example, three groups give six rows, and each row spans
        // both columns.
        for (model in filterListBean.right_nav) {
            filterList.add(ProductListFilterItem(0, model))
                when(model.type){
                    3 -> {
                        filterList.add(ProductListFilterItem(3, model))
                    }
                    else -> {
                        filterList.add(ProductListFilterItem(4, model))
                    }
                }
        }
        // The adapter receives the same list instance it already holds, now with the new contents.
        adapter.setNewInstance(filterList)
    }
}
