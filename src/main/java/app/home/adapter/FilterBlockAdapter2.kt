/*
 * Supplies one view per filter option to a TagFlowLayout. Each view is inflated from
 * item_search_filter_block and shows the option's name, with its colour and selected state taken
 * from the option's selected flag.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.lannenix.lannenix.R
import com.lannenix.lannenix.bean.FilterIdName

class FilterBlockAdapter2(
    val owner: FilterFragment,
    list: MutableList<FilterIdName>
) :
        TagAdapter<FilterIdName>(list) {

    /**
     * Only selected == 1 counts as chosen: text in the main colour and the root marked selected.
     * Any other value gets gray text and an unselected root.
     */
    override fun getView(parent: FlowLayout, position: Int, value: FilterIdName): View {
        val view = LayoutInflater.from(owner.context).inflate(R.layout.item_search_filter_block, parent, false)
        val tv_filterTitle_searchFilterBlock = view.findViewById<TextView>(R.id.tv_filterTitle_searchFilterBlock)!!
        tv_filterTitle_searchFilterBlock.text = value.name
        tv_filterTitle_searchFilterBlock.setTextColor(
                if (value.selected == 1) {
                    ContextCompat.getColor(owner.context, R.color.main)
                } else {
                    ContextCompat.getColor(owner.context, R.color.text_gray_800)
                }
        )
        view.findViewById<FrameLayout>(R.id.fl_root_searchFilterBlock)!!.isSelected = value.selected == 1
        return view
    }

}
