/*
 * Lays out the icons in a horizontal list and, on each show call, installs a new IconAdapter that
 * marks the selected icon and forwards clicks to onPick.
 */
package com.tellaria.habittracker.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.IconAdapter
import app.model.IconEntry

/**
 * A row of icon buttons to pick a habit's icon from.
 */
class IconPickerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
    }

    fun show(icons: List<IconEntry>, selected: IconEntry?, onPick: (IconEntry) -> Unit) {
        // Each call replaces the previous adapter, so only the latest onPick receives clicks.
        adapter = IconAdapter(context, icons).apply {
            selectedItem = selected
            listener = object : IconAdapter.OnIconClickListener {
                override fun onIconClick(icon: IconEntry) = onPick(icon)
            }
        }
    }
}
