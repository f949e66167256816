/*
 * Maps popup menu choices on the statistics screen to a column count in the statistics view model,
 * then refreshes that view model.
 */
package app.ui.navigation;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.habits.core.viewmodel.StatisticsViewModel;
import com.tellaria.habittracker.R;
import com.tellaria.habittracker.fragments.StatisticsFragment;

public final class StatisticsMenuListener implements PopupMenu.OnMenuItemClickListener {
   public final StatisticsFragment fragment;

   public StatisticsMenuListener(StatisticsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      StatisticsViewModel viewModel;
      int columnCount;
      // Month view sets 30 columns, two-week view 14 and week view 7; any other item returns at
      // once without touching the view model.
      switch(item.getItemId()) {
      case R.id.columnsMonthView:
         viewModel = StatisticsFragment.getViewModel(this.fragment);
         columnCount = 30;
         break;
      case R.id.columnsTwoWeeksView:
         viewModel = StatisticsFragment.getViewModel(this.fragment);
         columnCount = 14;
         break;
      case R.id.columnsWeekView:
         viewModel = StatisticsFragment.getViewModel(this.fragment);
         columnCount = 7;
         break;
      default:
         return true;
      }

      viewModel.columnCount = columnCount;
      viewModel.refresh();
      // The method returns true in every branch, unknown items included, so each click counts as
      // handled.
      return true;
   }
}
