/*
 * Holds the header and value texts of a statistic card; it has no bind method, and the root and
 * guideline passed to its constructor are not kept.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class StatCardBinding {
  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final AppCompatTextView valueText;

  public StatCardBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline centerGuide,
      @NonNull AppCompatTextView headerText, @NonNull AppCompatTextView valueText) {
    this.headerText = headerText;
    this.valueText = valueText;
  }
}
