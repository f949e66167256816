/*
 * Wraps another comparator and, when that comparator reports two elements equal, orders them by
 * habit name instead.
 */
package app.ui.navigation;

import app.model.HabitUiState;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class TieBreakingComparator<T> implements Comparator<T> {
   public final Comparator comparator;

   public TieBreakingComparator(Comparator comparator) {
      this.comparator = comparator;
   }

   @Override
   public final int compare(T a, T b) {
      // Elements must be HabitUiState, or the cast after a tie fails; names compare with
      // String.compareTo, so "Zoo" sorts before "apple".
      int cmp = this.comparator.compare(a, b);
      // Equal entries are ordered by habit name
      return cmp == 0 ? ComparisonsKt.compareValues(((HabitUiState)a).habitWithTaskLogs.habit.name, ((HabitUiState)b).habitWithTaskLogs.habit.name) : cmp;
   }
}
