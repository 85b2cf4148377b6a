/*
 * Adds spacing around product grid cells and draws a thin divider strip beneath list rows whose
 * item type is 0. getItemOffsets chooses margins from each position's span size. onDraw paints
 * dividers under the visible children, looking up their types in the same items list.
 */
package app.filter.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.display.dpToPx
import com.lannenix.lannenix.R
import com.lannenix.lannenix.bean.ProductListItem
import com.lannenix.lannenix.rebuild.LannenixApplication

class ProductListDecoration(val items: List<ProductListItem>?) : RecyclerView.ItemDecoration() {
    /**
     * toInt truncates, so a converted value of 1.5 becomes 1 pixel.
     */
    var dividerHeight = dpToPx(LannenixApplication.getContext(), .5f).toInt()
    var spacing= dpToPx(LannenixApplication.getContext(),10f).toInt()
    var dividerPaint: Paint? = Paint().apply {
        color = ContextCompat.getColor(LannenixApplication.getContext(), R.color.bg_base)
        isAntiAlias = true
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position =  parent.getChildAdapterPosition(view)
        val layoutManager = parent.layoutManager as GridLayoutManager?
        if (layoutManager?.spanSizeLookup?.getSpanSize(position) == 1) {
            // If any item has type 5 or 6, the gap goes below every single-span cell; otherwise it
            // goes above.
            if (items?.any { it.itemType==5 || it.itemType==6 } == true){
                outRect.bottom = spacing
            }else{
                outRect.top = spacing
            }
            // 如果是左列，设置左间距
            if (layoutManager.spanSizeLookup.getSpanIndex(position,2) == 0) {
                outRect.left = spacing
                // With spacing 10, the left cell gets 10 and 5 and the right cell gets 5 and 10,
                // so the gap between the columns equals the outer margins. The span index is
                // computed for two spans.
                outRect.right = spacing / 2
            } else {
                // 如果是右列，设置右间距
                outRect.left = spacing / 2
                outRect.right = spacing
            }
        }else if (layoutManager?.spanSizeLookup?.getSpanSize(position) == 2){
            // 通栏条目底部留出分割线的高度
            outRect.bottom = dividerHeight
        }
    }
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        if (childCount>0){
            for (index in 0 until childCount){
                val child = parent.getChildAt(index)
                val childAdapterPosition = parent.getChildAdapterPosition(child)
                // Children being removed report -1 and are skipped, as are positions beyond the
                // end of the items list.
                if (childAdapterPosition>-1&&childAdapterPosition<items!!.size){
                    if (items[childAdapterPosition].itemType == 0){
                        val left = parent.paddingLeft
                        // The strip starts at the child's bottom edge and is dividerHeight tall,
                        // running across the parent's width inside its horizontal padding.
                        val top = child.bottom
                        val right = parent.width - parent.paddingRight
                        val bottom = top + dividerHeight
                        c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), dividerPaint!!)
                    }
                }
            }
        }
    }
}
