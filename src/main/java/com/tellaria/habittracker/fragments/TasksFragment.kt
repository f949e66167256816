/*
 * Shows today's habit tasks in a list, logs a tapped task status through TasksViewModel, and
 * vibrates briefly if the touch-feedback preference allows it. onViewCreated builds the adapter
 * and sets two LiveData observers. The habitsWithLogs observer records whether any habits exist
 * and launches loadCurrentTasksInfo. The tasksWithStatus observer sorts the tasks by the sort
 * preference, submits them and switches the empty-state message. The binding exists only between
 * onCreateView and onDestroyView, and the observers are tied to viewLifecycleOwner, so LiveData
 * removes them when the view is destroyed.
 */
package com.tellaria.habittracker.fragments

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager

import com.tellaria.habittracker.R

import habits.core.app.adapters.TasksAdapter
import habits.core.app.databinding.FragmentTasksBinding
import app.model.HabitUiState
import app.viewmodel.TasksViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

import java.util.Locale

class TasksFragment : Fragment() {

    // AndroidX
    private lateinit var tasksViewModel: TasksViewModel

    // ViewBinding
    private var binding: FragmentTasksBinding? = null

    /**
     * Created anew in onViewCreated each time the view is rebuilt, so it must not be used before
     * that call.
     */
    private lateinit var tasksAdapter: TasksAdapter

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy; any later binding!! access
        // throws until onCreateView runs again.
        binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentTasksBinding.inflate(inflater,container,false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // ViewModels
        tasksViewModel = ViewModelProvider(this).get(TasksViewModel::class.java)

        tasksAdapter = TasksAdapter(requireContext(), tasksViewModel.iconRegistry)

        // Set callback to log a task's status when it is clicked
        tasksAdapter.setTaskStatusListener(object: TasksAdapter.OnTaskStatusListener {
            override fun taskStatusClicked(taskModel: HabitUiState, status: String) {
                // The status is logged before feedback, so a failing vibrator call cannot stop the
                // log.
                tasksViewModel.logTask(taskModel, status)
                // Vibrate slightly when click registered, if touch feedback is enabled
                val context = requireContext()
                // The preference is read on every click, so a changed setting applies to the next
                // tap without recreating the fragment.
                val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context)
                val sensoryFeedbackEnabled = sharedPrefs.getBoolean(
                    context.getString(R.string.setting_touch_feedback_key), true)
                if (sensoryFeedbackEnabled) {
                    val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    // VibrationEffect exists only from API 26; older devices take the
                    // duration-only call below.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffect.createOneShot(
                            MILLIS_RUMBLE_DURATION, VibrationEffect.DEFAULT_AMPLITUDE))
                    } else {
                        @Suppress("DEPRECATION") // This branch is for backwards compatability
                        vibrator.vibrate(MILLIS_RUMBLE_DURATION)
                    }
                }
            }
        })
        // Initialize RecyclerView and its Adapter
        binding!!.recyclerView.adapter = tasksAdapter

        // Observe the habits and let the ViewModel update the current tasks from them
        tasksViewModel.habitsWithLogs.observe(viewLifecycleOwner,
            {
                // The tasksWithStatus observer reads this flag to choose between the no-habits
                // message and the all-done message.
                tasksViewModel.areTasksNotEmpty = it.isNotEmpty()
                tasksViewModel.viewModelScope.launch(Dispatchers.Main) {
                    // Runs in the ViewModel's scope on the main thread, so the load is not
                    // cancelled when only the view is destroyed.
                    tasksViewModel.loadCurrentTasksInfo(it)
                }
            })

        // Observe changes to Tasks
        // and either display List or a Message.
        tasksViewModel.tasksWithStatus.observe(viewLifecycleOwner,
            { currentTasksList ->
                // Pick sorting method
                val sorting = requireContext().run {
                    val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this)
                    val defaultSorting = "priority"
                    // "priority" is used when the key has never been stored.
                    sharedPrefs.getString(getString(R.string.setting_task_sort_key), defaultSorting)!!
                }
                // Sort current tasks
                when (sorting) {
                    "alphabet" -> compareBy<HabitUiState> { it.name }
                    "priority" -> compareByDescending<HabitUiState> { it.priority }.thenBy { it.name }
                    "score" -> compareByDescending<HabitUiState> { it.score }
                    else -> null // Keep current order
                }?.let {
                    // sortWith reorders the emitted list in place. For example, with "priority",
                    // tasks (b, 5), (a, 5), (c, 2) become a, b, c: highest priority first, with
                    // ties ordered by name. "score" has no tie-break, so equal scores keep their
                    // previous relative order.
                    currentTasksList.sortWith(it)
                }
                tasksAdapter.submitList(currentTasksList)

                // Check if List is empty
                if (currentTasksList.isEmpty()) {
                    // Visibility is captured before it is changed, so the fade plays only on a
                    // hidden-to-visible transition and not on every empty emission.
                    val wasMessageHidden = binding!!.layoutMessage.messageContainer.visibility == View.GONE
                    binding!!.layoutMessage.messageContainer.visibility = View.VISIBLE
                    if (wasMessageHidden) {
                        // Create and play an animation
                        binding!!.layoutMessage.messageContainer.startAnimation(AlphaAnimation(0f,1f)
                            .apply { duration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong() })
                    }
                } else {
                    // List is NOT empty -> Hide Message
                    binding!!.layoutMessage.messageContainer.visibility = View.GONE
                }

                // Set correct message & image
                if (!tasksViewModel.areTasksNotEmpty) {
                    // Indicate that there are no habits, without an image
                    binding!!.layoutMessage.messageText.text = getString(R.string.no_habits_message)
                    // Passing null clears any image left from the all-done state.
                    binding!!.layoutMessage.specialImageView.setImageDrawable(null)
                } else {
                    // There's a message that says all is done
                    binding!!.layoutMessage.messageText.text = getString(R.string.all_tasks_done)
                    // Empty list with habits present means every task is done, so the done icon
                    // replaces the no-habits state.
                    binding!!.layoutMessage.specialImageView.setImageDrawable(requireContext().getDrawable(R.drawable.ic_notification_tasks_done))
                }

                // Hide loading indicator
                binding!!.progress.hide()
            })

        // Set initial state of the Widget here
        binding!!.timeBar.timeBarWeekDayText.text = requireContext().run {
            val dateTime = DateTime()
            // Joda's dayOfWeek runs from 1 (Monday) to 7 (Sunday), so subtracting 1 gives indexes
            // 0–6. WeekDays must hold seven entries starting with Monday.
            resources.getStringArray(R.array.WeekDays)[dateTime.dayOfWeek - 1].capitalize(Locale.ROOT)
        }
        binding!!.timeBar.timeBarDateText.text = requireContext().run {
            val dateTime = DateTime()
            val configuration = resources.configuration
            // Configuration.locales exists from API 24; earlier versions only have the single
            // locale field.
            val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                configuration.locales[0]
            } else {
                @Suppress("DEPRECATION")
                configuration.locale
            }
            // longDate is a localized long-form date style, so field order and month names follow
            // the device locale.
            DateTimeFormat.longDate().withLocale(locale).print(dateTime)
        }
        // Placeholder message shown before the first tasksWithStatus emission, which then sets the
        // final text and image.
        binding!!.layoutMessage.messageText.text = getString(R.string.all_tasks_done)
        binding!!.layoutMessage.specialImageView.setImageDrawable(requireContext().getDrawable(R.drawable.icon_thumb_up))
    }

    companion object {
        // Duration of the vibration when a task status is clicked
        private const val MILLIS_RUMBLE_DURATION = 100L
    }
}
