/*
 * Lays out reward points as a vertical stack of rows, each row a LinearLayout of point views
 * inflated from bridge_point_layout. setTotal rebuilds the rows for a point count.
 * markPointsActive sets selected and activated states across all rows in order.
 * applyCustomRewardIcon swaps the image of every point. The icon is kept in a field so that
 * setTotal can reapply it after rebuilding, which lets it be set before or after the total.
 */
package com.zenvitec.buzzad.benefit.presentation.mivovan

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.zenvitec.buzzad.benefit.base.R

internal class MivoVanLayout : LinearLayout {
    private var customRewardIcon: StateListDrawable? = null

    constructor(context: Context) : super(context) {
       orientation = VERTICAL
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        orientation = VERTICAL

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        orientation = VERTICAL

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ){
        orientation = VERTICAL
    }



    /**
     * Every child of each row is cast to ImageView, so a point that is not an ImageView throws
     * ClassCastException. Each point gets its own drawable made from the icon's constant state; a
     * null constant state clears the image.
     */
    fun applyCustomRewardIcon(customRewardIcon: StateListDrawable) {
        this.customRewardIcon = customRewardIcon
        for (i in 0 until childCount) {
            val child: View = getChildAt(i)
            if (child is LinearLayout) {
                for (j in 0 until child.childCount) {
                    val view: ImageView = child.getChildAt(j) as ImageView
                    view.setImageDrawable(customRewardIcon.mutate().constantState?.newDrawable())
                }
            }
        }
    }

    /**
     * Points are counted across rows in layout order, and only those with an index below
     * activePointCount are selected. For example, 12 points and a count of 7 select all five in
     * the first row and the first two in the second. Children that are not LinearLayouts are
     * skipped and not counted.
     */
    fun markPointsActive(activePointCount: Int) {
        var view: View
        var accumulatedIndex = 0
        var layout: LinearLayout
        for (i in 0 until childCount) {
            val linearView: View = getChildAt(i)
            if(linearView is LinearLayout){
                layout = linearView
                for (j in 0 until layout.childCount) {
                    view = layout.getChildAt(j)
                    view.isSelected = accumulatedIndex < activePointCount
                    accumulatedIndex++
                    // Only the very last point of the last row is activated
                    layout.getChildAt(j).isActivated = i == childCount - 1 && j == layout.childCount - 1
                }
            }
        }
    }

    public fun setTotal(context:Context,total: Int) {
        // Clearing first makes repeated calls replace the rows rather than add to them.
        this.removeAllViews()
        val fullRowInflater = LayoutInflater.from(context)
        // Each row holds five points; a partial last row keeps only the remainder
        val fullRowCount = total / 5
        for (i in 1..fullRowCount) {
            // Inflating with this as root attaches each full row directly.
            fullRowInflater.inflate(R.layout.bridge_point_layout, this)
        }

        val remainder: Int = total % 5
        if (remainder > 0) {
            val lastRow = fullRowInflater.inflate(R.layout.bridge_point_layout, this, false)
            val lastLayout = lastRow as LinearLayout
            // The row layout is taken to hold five points, so removing 5 - remainder from the
            // front leaves remainder points. For example, total 12 gives two full rows plus a row
            // of 2 after removing 3. A zero or negative total adds no rows.
            for (i in 1..5 - remainder) {
                lastLayout.removeViewAt(0)
            }
            this.addView(lastLayout)
        }
        // Reapplies the stored icon because the point views were just inflated fresh from the
        // layout.
        if(customRewardIcon != null) applyCustomRewardIcon(customRewardIcon!!)
    }
}
