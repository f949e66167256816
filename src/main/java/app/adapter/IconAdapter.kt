/*
 * Feeds a RecyclerView with one ImageButton per IconEntry, inflated from a layout whose root must
 * be an ImageButton. Binding shows the entry's drawable and description. The button is marked
 * selected, with a white tint, when the entry equals selectedItem, and gets a black tint
 * otherwise. Each button gets a click listener built from the adapter, the button and the entry.
 */
package app.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import app.model.IconEntry
import com.tellaria.habittracker.R

class IconAdapter(private var context: Context, private var items: List<IconEntry>)
    : RecyclerView.Adapter<IconAdapter.IconViewHolder>() {

    /**
     * Must be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var listener: OnIconClickListener
    var selectedItem: IconEntry? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_button_icon, parent, false)
        // The cast throws ClassCastException if the inflated layout's root is not an ImageButton.
        return IconViewHolder(view as ImageButton)
    }

    override fun onBindViewHolder(holder: IconViewHolder, position: Int) {
        val icon = items[position]
        val button = holder.button

        button.setImageDrawable(icon.drawable)
        button.contentDescription = icon.contentDescription

        button.isSelected = selectedItem == icon
        val tintColor = if (button.isSelected) Color.WHITE else Color.BLACK
        button.imageTintList = ColorStateList.valueOf(tintColor)

        button.setOnClickListener(
            IconButtonClickListener(this, button, icon)
        )
    }

    override fun getItemCount(): Int = items.size

    class IconViewHolder(val button: ImageButton) : RecyclerView.ViewHolder(button)

    interface OnIconClickListener {
        fun onIconClick(icon: IconEntry)
    }
}
