/*
 * One picker icon: the key stored in Habit.iconKey, its drawable and its accessibility label.
 */
package app.model

import android.graphics.drawable.Drawable

data class IconEntry(val key: String, val drawable: Drawable, val contentDescription: String)
