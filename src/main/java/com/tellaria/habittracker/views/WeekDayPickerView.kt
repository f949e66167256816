/*
 * Builds seven check boxes from the WeekDays string array and writes each change straight into the
 * given selection's days array, index 0 for the first name.
 */
package com.tellaria.habittracker.views

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.LinearLayout
import app.model.WeekDaysSelection
import com.tellaria.habittracker.R

/**
 * One check box a week day, Monday first, each showing and changing the selection.
 */
class WeekDayPickerView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }

    fun bind(selection: WeekDaysSelection) {
        // Clears the boxes from an earlier bind so they do not pile up.
        removeAllViews()
        val names = resources.getStringArray(R.array.WeekDays)
        for (day in 0..6) {
            addView(CheckBox(context).apply {
                text = names[day]
                // Set before the listener is attached, so showing the stored value does not write
                // it back.
                isChecked = selection.days[day]
                setOnCheckedChangeListener { _, checked -> selection.days[day] = checked }
            })
        }
    }
}
