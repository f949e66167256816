/*
 * Binds each HabitUiState into an item_task row showing its habit's icon and name. The success and
 * failed buttons pass the row's task, with the status string "success" or "failed", to whichever
 * listener is set. ListAdapter uses TaskDiff to match rows by habit id and to decide which rows
 * need rebinding.
 */
package habits.core.app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.managers.IconRegistry
import app.model.HabitUiState
import com.tellaria.habittracker.R

/**
 * Lists today's tasks; each row's success and failed buttons report the task to the listener.
 */
class TasksAdapter(private val context: Context, private val iconRegistry: IconRegistry) :
    ListAdapter<HabitUiState, TasksAdapter.TaskViewHolder>(TaskDiff()) {

    /**
     * Until setTaskStatusListener is called, button clicks do nothing.
     */
    private var listener: OnTaskStatusListener? = null

    fun setTaskStatusListener(listener: OnTaskStatusListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TaskViewHolder(LayoutInflater.from(context).inflate(R.layout.item_task, parent, false))

    override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
        val task = getItem(position)
        // A key the registry cannot find gives a null drawable, which clears the image.
        holder.icon.setImageDrawable(
            iconRegistry.findIcon(task.habitWithTaskLogs.habit.iconKey)?.drawable)
        holder.name.text = task.name
        // The click handlers capture the task bound at this position; a rebind replaces them with
        // the new task.
        holder.successButton.setOnClickListener { listener?.taskStatusClicked(task, "success") }
        holder.failedButton.setOnClickListener { listener?.taskStatusClicked(task, "failed") }
    }

    class TaskViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.habitIcon)
        val name: TextView = view.findViewById(R.id.habitName)
        val successButton: Button = view.findViewById(R.id.successButton)
        val failedButton: Button = view.findViewById(R.id.failedButton)
    }

    class TaskDiff : DiffUtil.ItemCallback<HabitUiState>() {
        override fun areItemsTheSame(oldItem: HabitUiState, newItem: HabitUiState) =
            oldItem.habitWithTaskLogs.habit.id == newItem.habitWithTaskLogs.habit.id

        /**
         * Contents count as changed whenever the HabitWithTaskLogs instance differs, so a new
         * instance with equal values still rebinds the row.
         */
        override fun areContentsTheSame(oldItem: HabitUiState, newItem: HabitUiState) =
            oldItem.habitWithTaskLogs === newItem.habitWithTaskLogs
    }

    interface OnTaskStatusListener {
        fun taskStatusClicked(taskModel: HabitUiState, status: String)
    }
}
