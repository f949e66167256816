package app.adapter

import android.view.View
import android.widget.ImageButton
import app.model.IconEntry

/**
 * Selects the clicked icon in the adapter and tells the adapter's listener.
 */
class IconButtonClickListener(
    private val adapter: IconAdapter,
    private val button: ImageButton,
    private val icon: IconEntry
) : View.OnClickListener {
    override fun onClick(view: View) {
        button.isSelected = true
        adapter.selectedItem = icon
        // Every row is rebound because selectedItem changed, not only the clicked row.
        adapter.notifyDataSetChanged()
        adapter.listener.onIconClick(icon)
    }
}
