package app.ui.navigation;

import android.content.Context;
import android.content.DialogInterface;

import androidx.lifecycle.LiveData;

import app.common.runtime.support.Functions;
import app.model.Habit;
import app.model.HabitWithTaskLogs;
import app.viewmodel.HabitDeleteCoroutine;
import app.habits.core.viewmodel.HabitViewModel;
import com.tellaria.habittracker.fragments.HabitViewFragment;

/**
 * Handles the confirming button of the delete dialog for the habit shown in the fragment.
 */
public final class HabitDeleteClickListener implements DialogInterface.OnClickListener {
   public final HabitViewFragment fragment;

   public HabitDeleteClickListener(HabitViewFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      HabitViewFragment fragment = this.fragment;
      HabitViewModel viewModel = fragment.habitViewModel;
      // requireContext throws if the fragment is detached at the moment of the click.
      Context context = fragment.requireContext();
      LiveData<HabitWithTaskLogs> habitWithTaskLogs = viewModel.habitWithTaskLogs;
      HabitWithTaskLogs value = habitWithTaskLogs.getValue();
      // If the habit is not loaded yet, the click does nothing and no deletion starts.
      if (value != null) {
         Habit habit = value.habit;
         // The name is captured now so the coroutine still has it after the habit row is removed.
         String name = habit.name;
         // Mask 3: default coroutine context and start mode
         Functions.launch(g.h.b.e.A(viewModel), null, null,
             new HabitDeleteCoroutine(viewModel, habit, context, name, null), 3, null);
      }
   }
}
