/*
 * Applies a date chosen in a date picker to the statistics view model and asks it to refresh.
 */
package app.ui.navigation;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.habits.core.viewmodel.StatisticsViewModel;
import com.tellaria.habittracker.fragments.StatisticsFragment;

import org.joda.time.DateTime;

public final class StatisticsDateListener implements DatePickerDialog.OnDateSetListener {
   public final StatisticsFragment fragment;

   public StatisticsDateListener(StatisticsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onDateSet(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
      // Current time with year, month (picker months start at 0) and day replaced
      DateTime now = new DateTime();
      DateTime withYear = now.withYear(year);
      // The month is set before the day. If the current day does not exist in the chosen month,
      // Joda-Time first clamps it to that month's last day, and the next call then sets the chosen
      // day.
      DateTime withMonth = withYear.withMonthOfYear(monthOfYear + 1);
      DateTime dateTime = withMonth.withDayOfMonth(dayOfMonth);
      StatisticsViewModel viewModel = StatisticsFragment.getViewModel(this.fragment);
      viewModel.dateTime = dateTime;
      // refresh runs after the assignment so that it works from the new date, and the time of day
      // stays that of the moment of picking.
      viewModel.refresh();
   }
}
