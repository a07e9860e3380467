/*
 * Shows feed categories as selectable text chips inside one FlexboxLayout row and reports
 * selection changes to a listener. setCategories renders at once if the layout already exists;
 * otherwise onBindViewHolder renders after onCreateViewHolder has stored the layout. selectItem
 * both restyles the chips and notifies the listener.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.category

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.forEachIndexed
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.google.android.flexbox.FlexboxLayout

/**
 * The four colors are color resource ids, which ContextCompat.getColor resolves when the chips are
 * styled.
 */
internal class CategoryAdapter constructor(
    private val selectedTextColor: Int,
    private val unselectedTextColor: Int,
    private val selectedBackgroundColor: Int,
    private val unselectedBackgroundColor: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var categories: List<FeedCategory>? = null

    fun setCategories(categories: List<FeedCategory>) {
        this.categories = categories
        flexLayout?.also { renderCategories(it) }
    }

    interface OnCategoryChangedListener {
        fun onCategoryChanged(category: FeedCategory)
    }

    /**
     * Index into categories. Tapping the chip that is already selected falls back to 0, the first
     * category.
     */
    private var selectedItem: Int = 0
    private var onCategoryChangedListener: OnCategoryChangedListener? = null

    fun setOnCategoryChangedListener(onCategoryChangedListener: OnCategoryChangedListener) {
        this.onCategoryChangedListener = onCategoryChangedListener
    }

    val currentCategory get() = categories?.get(selectedItem)
    private var flexLayout: FlexboxLayout? = null

    private fun createColorStateList(context: Context, selectedRes: Int, defaultRes: Int): ColorStateList {
        val selected = ContextCompat.getColor(context, selectedRes)
        val unselected = ContextCompat.getColor(context, defaultRes)
        // The selected state is listed first because a ColorStateList uses the first spec that
        // matches; every other view matches the negated state.
        val set = arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf(-android.R.attr.state_selected))
        val colors = intArrayOf(selected, unselected)
        return ColorStateList(set, colors)
    }

    fun selectItem(index: Int) {
        val oldIndex = selectedItem
        selectedItem = index

        // Returns early when index is 0 and the first chip already shows as selected, so neither
        // restyling nor the listener runs.
        if (index == 0 && flexLayout?.childCount ?: 0 > 0 && flexLayout?.getChildAt(0)?.isSelected != false) {
            // The first category is already shown as selected
            return
        }

        flexLayout?.also {
            it.forEachIndexed { index, view ->
                view.isSelected = index == selectedItem
            }
        }

        // The listener fires only on a real change: going from 2 to 0 reports categories[0], while
        // reselecting 2 reports nothing.
        if (oldIndex != index) {
            onCategoryChangedListener?.onCategoryChanged(categories!![selectedItem])
        }
    }

    private fun renderCategories(flexLayout: FlexboxLayout) {
        // Chips are rebuilt only when there are more categories than children. With 5 chips and a
        // new 3-item list, nothing is redrawn.
        if (flexLayout.childCount >= (categories?.size ?: 0)) {
            return
        }

        flexLayout.removeAllViews()
        val inflater = LayoutInflater.from(flexLayout.context)
        for (index in categories!!.indices) {
            val view = inflater.inflate(R.layout.bz_view_feed_category, flexLayout, false)
            view as TextView

            DrawableCompat.setTintMode(view.background, PorterDuff.Mode.SRC_ATOP)
            DrawableCompat.setTintList(
                view.background,
                createColorStateList(view.context, selectedBackgroundColor, unselectedBackgroundColor)
            )
            view.setTextColor(createColorStateList(view.context, selectedTextColor, unselectedTextColor))
            view.text = categories!![index].displayText
            view.setOnClickListener {
                // Tapping the selected chip returns the selection to the first category.
                selectItem(if (index == selectedItem) 0 else index)
            }

            flexLayout.addView(view)
        }
        // Applies the stored selection to the new chips. The index equals selectedItem, so the
        // listener is not called.
        selectItem(selectedItem)
    }

    override fun getItemCount(): Int {
        // All chips sit in one row, so the count is 1 whenever any category exists.
        return if (categories.isNullOrEmpty()) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView as FlexboxLayout
        renderCategories(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.bz_view_feed_category_layout, parent, false)
        // Stored so that setCategories and selectItem can update the chips outside of binding.
        flexLayout = view as FlexboxLayout
        return object : RecyclerView.ViewHolder(view) {}
    }
}
