/*
 * Shows each habit in an item_habit row with its icon, looked up in the IconRegistry, and its
 * name, and reports taps to onHabitClickListener. The caller replaces habits and must notify the
 * adapter itself.
 */
package app.habit.tracker.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.managers.IconRegistry
import app.model.Habit
import com.tellaria.habittracker.R

/**
 * Lists habits with their icons; a tap reports the habit to onHabitClickListener.
 */
class HabitsAdapter(private val context: Context, private val iconRegistry: IconRegistry) :
    RecyclerView.Adapter<HabitsAdapter.HabitViewHolder>() {

    var habits: List<Habit> = emptyList()
    var onHabitClickListener: OnHabitClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        HabitViewHolder(LayoutInflater.from(context).inflate(R.layout.item_habit, parent, false))

    override fun onBindViewHolder(holder: HabitViewHolder, position: Int) {
        val habit = habits[position]
        // A null or unknown iconKey finds no entry, so the image is cleared instead of keeping a
        // recycled row's icon.
        holder.icon.setImageDrawable(iconRegistry.findIcon(habit.iconKey)?.drawable)
        holder.name.text = habit.name
        // The listener is read at tap time, so one set after binding still gets the taps; while it
        // is null a tap does nothing.
        holder.itemView.setOnClickListener { onHabitClickListener?.onHabitClick(habit) }
    }

    override fun getItemCount() = habits.size

    class HabitViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.habitIcon)
        val name: TextView = view.findViewById(R.id.habitName)
    }

    interface OnHabitClickListener {
        fun onHabitClick(habit: Habit)
    }
}
