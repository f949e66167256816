/*
 * Shows the user's habits in a sorted list, with a loading bar and an empty-state message, and
 * lets the user open a habit or start adding a new one. onCreateView inflates and binds the
 * layout. onViewCreated gets the view model, observes its repository's habit list and sets up the
 * adapter and click listener. Each list update re-sorts the habits and redraws the adapter. The
 * binding is only valid between onCreateView and onDestroyView.
 */
package com.tellaria.habittracker.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.habit.tracker.adapters.HabitsAdapter
import app.databinding.HabitListBinding
import app.model.Habit
import app.habit.tracker.viewmodels.HabitsViewModel
import com.tellaria.habittracker.R
import unnamed.HabitComparator

class HabitsFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment does not hold on to a
     * destroyed view tree; the !! reads below rely on the view being alive.
     */
    private var binding : HabitListBinding? = null
    private lateinit var habitsViewModel : HabitsViewModel

    /**
     * HabitsAdapter that fills the RecyclerView with Habit objects
     */
    private lateinit var habitsAdapter : HabitsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked, so the
        // add action would never appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_habits, container, false)
        val rootBinding = HabitListBinding.bind(rootView)
        binding = rootBinding
        return rootBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        habitsViewModel = ViewModelProvider(this).get(HabitsViewModel::class.java)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // callback never reaches the binding after it is nulled.
        habitsViewModel.repository.allHabits.observe(this.viewLifecycleOwner, Observer {
            // sortedWith is a stable sort, so sorting by comparator 1 and then by comparator 0
            // orders habits by comparator 0 and keeps the comparator 1 order among ties.
            val habitList = it.sortedWith(HabitComparator(1))
                .sortedWith(HabitComparator(0))
            habitsAdapter.habits = habitList
            // The whole list is replaced, so the adapter redraws every row.
            habitsAdapter.notifyDataSetChanged()

            binding!!.loadingBar.hide()

            val empty = it.isEmpty()
            // This is read before the visibility changes, so the fade runs only when the message
            // goes from hidden to shown. If the list was already empty and stays empty, the
            // animation does not restart.
            val gone = binding!!.emptyState.root.visibility == View.GONE
            binding!!.emptyState.root.visibility = if (empty) View.VISIBLE else View.GONE
            //Fade the message in when it was hidden before
            if (gone && empty) {
                val alpha = AlphaAnimation(0.0f, 1.0f)
                alpha.duration = resources.getInteger(android.R.integer.config_mediumAnimTime)
                    .toLong()
                binding!!.emptyState.root.startAnimation(alpha)
            }
            binding!!.emptyState.messageText.text = getString(R.string.no_habits_message)
            binding!!.emptyState.messageIcon.setImageDrawable(null)
        })

        // The adapter receives the view model's icon registry.
        habitsAdapter = HabitsAdapter(requireContext(), habitsViewModel.iconRegistry)
        val recyclerView = binding!!.recyclerView
        recyclerView.adapter = habitsAdapter
        // The cast requires the RecyclerView's layout manager to be a LinearLayoutManager, and the
        // divider follows its orientation.
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                recyclerView.context,
                (recyclerView.layoutManager as LinearLayoutManager).orientation
            )
        )


        //Navigate to the habit view fragment when a habit is clicked
        habitsAdapter.onHabitClickListener = object : HabitsAdapter.OnHabitClickListener {
            override fun onHabitClick(habit : Habit) {
                navigate(habit.id)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.add(Menu.NONE, R.id.addHabit, Menu.NONE, R.string.add_habit)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    // Opens the form for a new habit
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any item other than the add action is passed to the superclass.
        if (item.itemId != R.id.addHabit) return super.onOptionsItemSelected(item)
        findNavController().navigate(R.id.action_habitsFragment_to_habitFormFragment)
        return true
    }

    /**
     * Sends the habit id under the "habit_id" key for the destination to read; null navigation
     * options leave the action's own settings in place.
     */
    private fun navigate(habitId : Long) {
        val bundle = Bundle()
        bundle.putLong("habit_id", habitId)
        findNavController().navigate(
            R.id.action_from_habitsFragment_to_habitViewFragment,
            bundle,
            null
        )
    }
}
