/*
 * Loads one habit with its logs from the habit DAO by the habit_id argument and redraws the whole
 * screen on every emission. The delete dialog's positive button goes to HabitDeleteClickListener,
 * and deletedLiveData turning true pops back. The enable switch saves the habit through
 * HabitEnabledCoroutine. The options menu and the timeline both navigate with the same habit_id.
 */
package com.tellaria.habittracker.fragments

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.databinding.HabitViewBinding
import app.managers.IconRegistry
import app.model.HabitWithTaskLogs
import app.model.WeekDaysSelection
import app.ui.navigation.HabitDeleteClickListener
import app.ui.navigation.HabitViewFragmentArgs
import app.util.setWeekDaysFromRecurrence
import app.viewmodel.HabitEnabledCoroutine
import app.viewmodel.HabitViewModel
import com.tellaria.habittracker.R
import kotlinx.coroutines.launch
import org.joda.time.LocalDate

/**
 * Shows one habit: its streak, today's status, recurrence, timeline and stats; enables, edits or
 * deletes it.
 */
class HabitViewFragment : Fragment() {
    lateinit var habitViewModel: HabitViewModel
    private var binding: HabitViewBinding? = null
    /**
     * Stays -1 until onViewCreated reads the argument; navigate passes it on as habit_id.
     */
    private var habitId = -1L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootBinding = HabitViewBinding.bind(inflater.inflate(R.layout.habit_view, container, false))
        binding = rootBinding
        return rootBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        habitId = HabitViewFragmentArgs.fromBundle(requireArguments()).habitId
        habitViewModel = ViewModelProvider(this).get(HabitViewModel::class.java)
        // A new query is made each time the view is created and is stored in the ViewModel before
        // it is observed.
        habitViewModel.habitWithTaskLogs =
            habitViewModel.databaseManager.habitDao.getHabitWithLogs(habitId)
        val iconRegistry = IconRegistry(requireContext())
        // Null once the habit is deleted
        habitViewModel.habitWithTaskLogs.observe(viewLifecycleOwner) {
            if (it != null) show(it, iconRegistry)
        }
        habitViewModel.deletedLiveData.observe(viewLifecycleOwner) {
            // Only true leaves the screen; a false value is ignored.
            if (it) findNavController().popBackStack()
        }
        binding!!.deleteButton.setOnClickListener {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.delete_habit_title)
                .setMessage(R.string.delete_habit_confirmation)
                .setPositiveButton(R.string.delete, HabitDeleteClickListener(this))
                .setNegativeButton(R.string.cancel, null)
                .show()
        }
        binding!!.timelineContainer.setOnClickListener {
            navigate(R.id.action_habitViewFragment_to_taskManagementFragment)
        }
    }

    private fun show(habitWithLogs: HabitWithTaskLogs, iconRegistry: IconRegistry) {
        val binding = binding!!
        val habit = habitWithLogs.habit
        val logs = habitWithLogs.taskLogs
        binding.titleText.text = habit.name
        binding.iconImage.setImageDrawable(iconRegistry.findIcon(habit.iconKey)?.drawable)
        binding.streakText.text = getString(R.string.streak_days, habit.streak)
        // Done today means any log, of either status, whose date falls on today's local date in
        // the default time zone; the time of day is ignored.
        val doneToday = logs.any { LocalDate(it.date) == LocalDate.now() }
        binding.statusText.setText(if (doneToday) R.string.task_done_today else R.string.task_open_today)
        binding.descriptionText.text = recurrenceText(habit.taskRecurrence)
        binding.timeline.setTaskLogs(logs)
        binding.streakStat.headerText.setText(R.string.streak)
        binding.streakStat.valueText.text = habit.streak.toString()
        binding.bestStreakStat.headerText.setText(R.string.best_streak)
        // Takes the larger of the current streak and the longest duration in any log. For example,
        // streak 3 with durations 5 and 2 shows 5. With no logs it shows the current streak.
        binding.bestStreakStat.valueText.text =
            maxOf(habit.streak, logs.maxOfOrNull { it.duration } ?: 0).toString()
        binding.totalStat.headerText.setText(R.string.total_successes)
        // Only logs with status "success" count toward the total; "failed" logs do not.
        binding.totalStat.valueText.text = logs.count { it.status == "success" }.toString()
        // The switch shows enabled; the habit stores whether it is disabled
        binding.completedSwitch.setOnCheckedChangeListener(null)
        // The listener was removed just above, so this assignment does not start a save on every
        // redraw.
        binding.completedSwitch.isChecked = !habit.disabled
        binding.completedSwitch.setOnCheckedChangeListener { _, checked ->
            habit.disabled = !checked
            // The habit object from the emission is changed in place and saved in the ViewModel's
            // scope, so the write is not tied to the view's lifetime.
            habitViewModel.viewModelScope.launch {
                HabitEnabledCoroutine(habitViewModel, habit).execute()
            }
        }
        binding.loadingBar.hide()
    }

    private fun recurrenceText(recurrence: String): String {
        val selection = WeekDaysSelection()
        // A fresh selection starts with every day true, and setWeekDaysFromRecurrence then sets
        // each of the seven days.
        setWeekDaysFromRecurrence(recurrence, selection)
        // A daily recurrence, or a weekly one that lists all seven days, reads as every day.
        if (selection.days.all { it }) return getString(R.string.every_day)
        val names = resources.getStringArray(R.array.WeekDays)
        // Names are picked from the WeekDays array by index, so its order must match the
        // selection's, Monday first. For example, MO and FR give the first and fifth names, joined
        // by a comma.
        return names.filterIndexed { day, _ -> selection.days[day] }.joinToString(", ")
    }

    private fun navigate(actionId: Int) {
        val bundle = Bundle()
        bundle.putLong("habit_id", habitId)
        findNavController().navigate(actionId, bundle)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The edit action is added in code, and its id is matched in onOptionsItemSelected.
        menu.add(Menu.NONE, R.id.editHabit, Menu.NONE, R.string.edit)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any other item is left to the default handling.
        if (item.itemId != R.id.editHabit) return super.onOptionsItemSelected(item)
        navigate(R.id.action_habitViewFragment_to_habitFormFragment)
        return true
    }
}
