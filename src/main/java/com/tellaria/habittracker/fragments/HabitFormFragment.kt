/*
 * Drives the habit form. The ViewModel keeps the id, the loaded flag, the step, the icon, the week
 * days and the save flag, so they outlive a rebuilt view. For an existing habit,
 * HabitFormInitializeCoroutine fills habitLiveData, and the observer copies it into the fields
 * once. The button first advances to step 1. After that it builds a Habit and hands it to
 * HabitFormSaveCoroutine, whose saved id arrives through savedIdLiveData and opens the habit view.
 */
package com.tellaria.habittracker.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.databinding.HabitFormBinding
import app.managers.AppRepository
import app.model.Habit
import app.ui.navigation.HabitFormFragmentArgs
import app.util.recurrenceFromWeekDays
import app.viewmodel.HabitFormInitializeCoroutine
import app.viewmodel.HabitFormSaveCoroutine
import app.viewmodel.HabitFormViewModel
import com.tellaria.habittracker.R
import kotlinx.coroutines.launch

/**
 * Creates a habit, or edits the one given by habit_id, in two steps: name, priority and icon, then
 * the week days.
 */
class HabitFormFragment : Fragment() {
    private lateinit var viewModel: HabitFormViewModel
    /**
     * Non-null only between onCreateView and onDestroyView; it is cleared so the destroyed view
     * hierarchy is not kept alive.
     */
    private var binding: HabitFormBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootBinding = HabitFormBinding.bind(inflater.inflate(R.layout.habit_form, container, false))
        binding = rootBinding
        return rootBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!
        viewModel = ViewModelProvider(this).get(HabitFormViewModel::class.java)
        viewModel.databaseManager = AppRepository(requireContext())
        // Without arguments an empty bundle is read, so habitId takes the argument's default
        // value, and hasHabitId then decides between creating and editing.
        viewModel.habitId = HabitFormFragmentArgs.fromBundle(arguments ?: Bundle()).habitId
        showIcons()
        binding.weekDayPicker.bind(viewModel.formState)
        // habitLoaded stops a recreated view from loading again and from overwriting what the user
        // has already typed.
        if (viewModel.hasHabitId() && !viewModel.habitLoaded) {
            binding.loadingBar.show()
            viewModel.viewModelScope.launch { HabitFormInitializeCoroutine(viewModel).execute() }
        }
        viewModel.habitLiveData.observe(viewLifecycleOwner) { habit ->
            if (habit != null && !viewModel.habitLoaded) {
                // The copy into the fields happens once. On every later emission, including a null
                // one, only the loading bar is hidden.
                viewModel.habitLoaded = true
                binding.titleInput.setText(habit.name)
                binding.slider.progress = habit.priority
                // The icon picker and day picker are drawn again so they show the ViewModel's icon
                // and week days as they stand after loading.
                showIcons()
                binding.weekDayPicker.bind(viewModel.formState)
            }
            binding.loadingBar.hide()
        }
        viewModel.savedIdLiveData.observe(viewLifecycleOwner) { id ->
            val bundle = Bundle()
            bundle.putLong("habit_id", id)
            // The saved id is passed under habit_id, the argument that the habit view reads.
            findNavController().navigate(R.id.action_habitFormFragment_to_habitViewFragment, bundle)
        }
        showStep()
        binding.saveButton.setOnClickListener {
            if (viewModel.formStep == 0) {
                viewModel.formStep = 1
                showStep()
            } else if (!viewModel.saveInProgress) {
                // The flag is set before the coroutine is launched, so repeated taps during a save
                // start no second save.
                viewModel.saveInProgress = true
                save()
            }
        }
    }

    private fun showIcons() {
        binding!!.iconPicker.show(viewModel.iconRegistry.icons, viewModel.icon) { viewModel.icon = it }
    }

    /**
     * Step 0 is the top of the form; step 1 scrolls to the week days, where the button saves.
     */
    private fun showStep() {
        val binding = binding!!
        // Steps are shown one-based, so step 0 reads as 1.
        binding.footerText.text = getString(R.string.form_step, viewModel.formStep + 1)
        binding.saveButton.setText(if (viewModel.formStep == 0) R.string.next else R.string.save)
        if (viewModel.formStep == 1) {
            // Posting waits for layout, so the picker's top has been measured before the scroll
            // starts.
            binding.scrollView.post { binding.scrollView.smoothScrollTo(0, binding.weekDayPicker.top) }
        }
    }

    private fun save() {
        val binding = binding!!
        // The loaded habit, if any, supplies the creation date, streak and disabled flag, which
        // the form does not edit. A new habit gets now, 0 and enabled instead.
        val existing = viewModel.habitLiveData.value
        val now = System.currentTimeMillis()
        viewModel.habitName = binding.titleInput.text.toString()
        // A new habit is built with id 0, and an edited one keeps its id.
        val habit = Habit(if (viewModel.hasHabitId()) viewModel.habitId else 0L).apply {
            name = viewModel.habitName
            taskRecurrence = recurrenceFromWeekDays(viewModel.formState)
            priority = binding.slider.progress
            iconKey = viewModel.icon?.key
            createdDate = existing?.createdDate ?: now
            modifiedDate = now
            streak = existing?.streak ?: 0
            disabled = existing?.disabled ?: false
        }
        viewModel.viewModelScope.launch { HabitFormSaveCoroutine(viewModel, habit).execute() }
    }
}
