/*
 * Observes one habit with its logs by the habit_id argument and lists the logs newest first, under
 * the habit's name and icon. The date button opens a picker whose TaskManagementDateListener can
 * reach the ViewModel through getViewModel, and the subtitle follows selectedDate. The add button
 * asks for a status and logs it through TaskLogCreateCoroutine.
 */
package com.tellaria.habittracker.fragments

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.adapter.TaskLogAdapter
import app.databinding.TaskManagementBinding
import app.managers.IconRegistry
import app.ui.navigation.TaskManagementDateListener
import app.ui.navigation.TaskManagementFragmentArgs
import app.viewmodel.TaskLogCreateCoroutine
import app.viewmodel.TaskManagementViewModel
import com.tellaria.habittracker.R
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * One habit's task logs; logs a task, success or failed, on a picked date.
 */
class TaskManagementFragment : Fragment() {
    private lateinit var viewModel: TaskManagementViewModel
    private var binding: TaskManagementBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootBinding =
            TaskManagementBinding.bind(inflater.inflate(R.layout.task_management, container, false))
        binding = rootBinding
        return rootBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!
        viewModel = ViewModelProvider(this).get(TaskManagementViewModel::class.java)
        val habitId = TaskManagementFragmentArgs.fromBundle(requireArguments()).habitId
        viewModel.habitWithTaskLogs = viewModel.databaseManager.habitDao.getHabitWithLogs(habitId)
        val iconRegistry = IconRegistry(requireContext())
        val adapter = TaskLogAdapter()
        binding.recyclerView.adapter = adapter
        // A null emission returns early and leaves the previous contents and the loading bar as
        // they were.
        viewModel.habitWithTaskLogs.observe(viewLifecycleOwner) { habitWithLogs ->
            if (habitWithLogs == null) return@observe
            binding.titleText.text = habitWithLogs.habit.name
            binding.icon.setImageDrawable(iconRegistry.findIcon(habitWithLogs.habit.iconKey)?.drawable)
            // Sorted into a new list by date, newest first. The whole list is then redrawn,
            // because the adapter has no finer updates.
            adapter.taskLogs = habitWithLogs.taskLogs.sortedByDescending { it.date }
            adapter.notifyDataSetChanged()
            binding.loadingBar.hide()
        }
        viewModel.selectedDate.observe(viewLifecycleOwner) {
            // longDate prints the epoch milliseconds in the formatter's time zone, which is the
            // default zone unless one is set.
            binding.subtitleText.text = DateTimeFormat.longDate().print(it)
        }
        binding.filterButton.setOnClickListener {
            // The picker opens on the selected date; Joda months are one-based and the dialog's
            // are zero-based, so one is subtracted.
            val date = DateTime(viewModel.currentTimeMillis())
            DatePickerDialog(requireContext(), TaskManagementDateListener(this),
                date.year, date.monthOfYear - 1, date.dayOfMonth).show()
        }
        binding.addButton.setOnClickListener {
            // Status strings by dialog index: the first item logs success and the second failed,
            // so this order must match the items below.
            val statuses = arrayOf("success", "failed")
            // If the habit has not loaded when an item is picked, nothing is logged.
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.log_task)
                .setItems(arrayOf(getString(R.string.success), getString(R.string.failed))) { _, which ->
                    val habitWithLogs = viewModel.habitWithTaskLogs.value ?: return@setItems
                    // Launched in the ViewModel's scope, so the insert is not cancelled when the
                    // fragment's view is destroyed.
                    viewModel.viewModelScope.launch {
                        TaskLogCreateCoroutine(viewModel, habitWithLogs, statuses[which]).execute()
                    }
                }
                .show()
        }
    }

    companion object {
        @JvmStatic
        fun getViewModel(fragment: TaskManagementFragment) = fragment.viewModel
    }
}
