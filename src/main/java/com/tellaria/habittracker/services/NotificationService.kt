/*
 * Keeps an ongoing, low-importance notification in step with today's open tasks while the service
 * runs. On creation it watches the stored habits with their logs and hands each new list to
 * TaskManager.postActiveHabits. Each list TaskManager then publishes on its liveData is rebuilt
 * into the notification under one fixed id, so a new post replaces the old one. onStartCommand
 * puts the service in the foreground with the current list, and onDestroy detaches both observers,
 * which observeForever would otherwise keep attached.
 */
package com.tellaria.habittracker.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.dao.HabitRepository
import app.managers.AppRepository
import app.managers.TaskManager
import app.model.HabitUiState
import app.model.HabitWithTaskLogs
import com.tellaria.habittracker.R

/**
 * A foreground service whose notification tells today's open tasks, as TaskManager selects them.
 */
class NotificationService : Service() {
    private lateinit var habitsWithLogs: LiveData<List<HabitWithTaskLogs>>
    private lateinit var taskManager: TaskManager
    /**
     * Reads taskManager only when called, so onCreate must assign it before the first delivery.
     */
    private val habitsObserver = Observer<List<HabitWithTaskLogs>> { taskManager.postActiveHabits(it) }
    private val tasksObserver = Observer<ArrayList<HabitUiState>> {
        NotificationManagerCompat.from(this).notify(NOTIFICATION_ID, notification(it))
    }

    override fun onCreate() {
        super.onCreate()
        // Notification channels exist only from Android O on; older versions post without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManagerCompat.from(this).createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.notification_channel),
                    NotificationManager.IMPORTANCE_LOW))
        }
        val databaseManager = AppRepository(this)
        taskManager = TaskManager(databaseManager)
        habitsWithLogs = HabitRepository(databaseManager.habitDao).habitsWithLogs
        // observeForever can deliver a value it already holds at once, which is why taskManager is
        // built first; these observers are tied to no lifecycle.
        habitsWithLogs.observeForever(habitsObserver)
        taskManager.liveData.observeForever(tasksObserver)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Before TaskManager has posted anything the value is null, and the notification then
        // counts zero tasks and shows the all-done text.
        startForeground(NOTIFICATION_ID, notification(taskManager.liveData.value.orEmpty()))
        return START_STICKY
    }

    override fun onDestroy() {
        habitsWithLogs.removeObserver(habitsObserver)
        taskManager.liveData.removeObserver(tasksObserver)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?) = null

    private fun notification(tasks: List<HabitUiState>) =
        NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification_tasks_done)
            .setContentTitle(getString(R.string.notification_title, tasks.size))
            .setContentText(
                if (tasks.isEmpty()) getString(R.string.all_tasks_done)
                else tasks.joinToString(", ") { it.name })
            .setOngoing(true)
            .build()

    private companion object {
        const val CHANNEL_ID = "tasks"
        const val NOTIFICATION_ID = 1
    }
}
