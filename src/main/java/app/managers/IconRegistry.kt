/*
 * Every icon drawable is loaded once, when the registry is constructed from its context.
 */
package app.managers

import android.content.Context
import androidx.core.content.ContextCompat
import app.model.IconEntry
import com.tellaria.habittracker.R

/**
 * The habit icons by key, in the order the icon picker lists them.
 */
class IconRegistry(context: Context) {
    /**
     * The !! makes construction throw a NullPointerException if any drawable resource cannot be
     * loaded.
     */
    val icons = listOf(
        IconEntry("star", ContextCompat.getDrawable(context, R.drawable.icon_star)!!, "Star"),
        IconEntry("heart", ContextCompat.getDrawable(context, R.drawable.icon_heart)!!, "Heart"),
        IconEntry("book", ContextCompat.getDrawable(context, R.drawable.icon_book)!!, "Book"),
        IconEntry("run", ContextCompat.getDrawable(context, R.drawable.icon_run)!!, "Run")
    )

    /**
     * Returns the first entry whose key matches; a null or unknown key gives null, and callers
     * then show no drawable.
     */
    fun findIcon(key: String?) = icons.find { it.key == key }
}
