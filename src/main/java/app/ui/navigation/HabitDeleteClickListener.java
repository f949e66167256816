/*
 * Handles a dialog button click on the habit detail screen by starting deletion of the habit
 * currently held in the fragment's view model. Deletion runs as a HabitDeleteCoroutine launched in
 * the view model's scope, and the click does nothing when no habit is loaded.
 */
package app.ui.navigation;

import android.content.Context;
import android.content.DialogInterface;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import app.model.Habit;
import app.model.HabitWithTaskLogs;
import app.viewmodel.HabitDeleteCoroutine;
import app.viewmodel.HabitViewModel;
import com.tellaria.habittracker.fragments.HabitViewFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class HabitDeleteClickListener implements DialogInterface.OnClickListener {
   public final HabitViewFragment fragment;

   public HabitDeleteClickListener(HabitViewFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      HabitViewFragment fragment = this.fragment;
      HabitViewModel viewModel = fragment.habitViewModel;
      // requireContext is called before the null check, so it throws IllegalStateException if the
      // fragment is detached, even when there is no habit to delete.
      Context context = fragment.requireContext();
      LiveData<HabitWithTaskLogs> habitWithTaskLogs = viewModel.habitWithTaskLogs;
      HabitWithTaskLogs value = habitWithTaskLogs.getValue();
      // getValue returns null until the LiveData holds a value, and in that case the click has no
      // effect.
      if (value != null) {
         Habit habit = value.habit;
         // The name is read here and passed to the coroutine along with the habit and the context.
         String name = habit.name;
         // Default coroutine context and start mode
         BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
             new HabitDeleteCoroutine(viewModel, habit, context, name));
      }
   }
}
