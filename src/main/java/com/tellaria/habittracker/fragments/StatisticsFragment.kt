/*
 * The ViewModel keeps the period's end date and its length, and its refresh method turns the task
 * logs into per-day success and failure counts in periodCounts. Each new list of logs triggers a
 * refresh. Each new pair of counts redraws both charts and the three summaries. The arrow buttons
 * shift the period by its own length. The menu changes the length or the end date through
 * StatisticsMenuListener and StatisticsDateListener, which can reach the ViewModel through
 * getViewModel.
 */
package com.tellaria.habittracker.fragments

import android.app.DatePickerDialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.StatisticsBinding
import app.habits.core.viewmodel.StatisticsViewModel
import app.ui.navigation.StatisticsDateListener
import app.ui.navigation.StatisticsMenuListener
import com.tellaria.habittracker.R

/**
 * Successes and failures per day over a period of 7, 14 or 30 days ending on a picked date.
 */
class StatisticsFragment : Fragment() {
    private lateinit var viewModel: StatisticsViewModel
    private var binding: StatisticsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootBinding =
            StatisticsBinding.bind(inflater.inflate(R.layout.statistics, container, false))
        binding = rootBinding
        return rootBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!
        viewModel = ViewModelProvider(this).get(StatisticsViewModel::class.java)
        binding.summary1.headerText.setText(R.string.successes)
        binding.summary2.headerText.setText(R.string.failures)
        binding.summary3.headerText.setText(R.string.success_share)
        // refresh reads taskLogs.value, so it runs from this observer once the logs arrive, and
        // the loading bar stays until then.
        viewModel.taskLogs.observe(viewLifecycleOwner) {
            viewModel.refresh()
            binding.loadingBar.hide()
        }
        viewModel.periodCounts.observe(viewLifecycleOwner) { counts ->
            binding.firstChart.setValues(counts.successes, Color.rgb(56, 142, 60))
            binding.secondChart.setValues(counts.failures, Color.rgb(211, 47, 47))
            val successes = counts.successes.sum()
            val failures = counts.failures.sum()
            binding.summary1.valueText.text = successes.toString()
            binding.summary2.valueText.text = failures.toString()
            // An integer percentage, rounded down: 2 successes and 1 failure give 200 / 3 = 66.
            // With no logs in the period it shows 0 instead of dividing by zero.
            val share = if (successes + failures == 0) 0 else 100 * successes / (successes + failures)
            binding.summary3.valueText.text = getString(R.string.percent, share)
        }
        // Moving by columnCount pages to the next period with no overlap: with 7 columns ending on
        // the 14th, the previous period ends on the 7th.
        binding.prevButton.setOnClickListener { movePeriod(-viewModel.columnCount) }
        binding.nextButton.setOnClickListener { movePeriod(viewModel.columnCount) }
    }

    private fun movePeriod(days: Int) {
        // refresh is called directly because assigning dateTime notifies no observer.
        viewModel.dateTime = viewModel.dateTime.plusDays(days)
        viewModel.refresh()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.add(Menu.NONE, R.id.columns, Menu.NONE, R.string.columns)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        menu.add(Menu.NONE, R.id.pickDate, Menu.NONE, R.string.pick_date)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.columns -> PopupMenu(requireContext(), binding!!.root).apply {
                menuInflater.inflate(R.menu.columns, menu)
                setOnMenuItemClickListener(StatisticsMenuListener(this@StatisticsFragment))
                show()
            }
            // Joda months run from 1 to 12, while DatePickerDialog takes 0 to 11, so one is
            // subtracted.
            R.id.pickDate -> viewModel.dateTime.let {
                DatePickerDialog(requireContext(), StatisticsDateListener(this),
                    it.year, it.monthOfYear - 1, it.dayOfMonth).show()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    companion object {
        @JvmStatic
        fun getViewModel(fragment: StatisticsFragment) = fragment.viewModel
    }
}
