/*
 * Lists task logs in a RecyclerView, one built-in single-line text row per log. Each row shows the
 * log's epoch-millisecond date in Joda's medium date style, then two spaces, then its status.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.TaskLog
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Lists task logs, each as its date and status.
 */
class TaskLogAdapter : RecyclerView.Adapter<TaskLogAdapter.TaskLogViewHolder>() {
    /**
     * A plain property, so assigning a new list does not refresh the list; the caller must call a
     * notify method afterwards.
     */
    var taskLogs: List<TaskLog> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TaskLogViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_1, parent, false))

    override fun onBindViewHolder(holder: TaskLogViewHolder, position: Int) {
        val log = taskLogs[position]
        holder.text.text = "${DateTimeFormat.mediumDate().print(DateTime(log.date))}  ${log.status}"
    }

    override fun getItemCount() = taskLogs.size

    class TaskLogViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(android.R.id.text1)
    }
}
