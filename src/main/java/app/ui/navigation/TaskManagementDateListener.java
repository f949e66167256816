/*
 * Converts a date picked in a date picker into epoch milliseconds and posts it to the selected
 * date of the task management view model.
 */
package app.ui.navigation;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.viewmodel.TaskManagementViewModel;
import com.tellaria.habittracker.fragments.TaskManagementFragment;

import org.joda.time.DateTime;

public final class TaskManagementDateListener implements DatePickerDialog.OnDateSetListener {
   public final TaskManagementFragment fragment;

   public TaskManagementDateListener(TaskManagementFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onDateSet(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
      // Current time with year, month (picker months start at 0) and day replaced
      DateTime now = new DateTime();
      DateTime withYear = now.withYear(year);
      DateTime withMonth = withYear.withMonthOfYear(monthOfYear + 1);
      DateTime dateTime = withMonth.withDayOfMonth(dayOfMonth);
      TaskManagementViewModel viewModel = TaskManagementFragment.getViewModel(this.fragment);
      long timeMs = dateTime.getMillis();
      // postValue hands the value to the main thread asynchronously, so observers see it after
      // this call returns, and if several values are posted before delivery, only the last reaches
      // them; the instant keeps the current time of day.
      viewModel.selectedDate.postValue(timeMs);
   }
}
