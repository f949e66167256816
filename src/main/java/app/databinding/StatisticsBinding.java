package app.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.tellaria.habittracker.views.ChartView;

/**
 * Holds the statistics screen with two charts, previous and next buttons, and three nested summary
 * stats.
 */
public final class StatisticsBinding {
   /**
    * The root view for this binding.
    */
   @NonNull
   public final ConstraintLayout root;
   @NonNull
   public final ChartView firstChart;
   @NonNull
   public final ContentLoadingProgressBar loadingBar;
   @NonNull
   public final ChartView secondChart;
   @NonNull
   public final ScrollView scrollView;
   @NonNull
   public final AppCompatImageButton prevButton;
   @NonNull
   public final AppCompatImageButton nextButton;
   @NonNull
   public final StatBinding summary1;
   @NonNull
   public final StatBinding summary2;
   @NonNull
   public final StatBinding summary3;
   /**
    * The two chart labels and the scroll view's layout roles are taken as parameters; only the
    * scroll view gets a field, the labels are dropped.
    */
   public StatisticsBinding(@NonNull ConstraintLayout rootView, @NonNull ChartView firstChart,
                            @NonNull AppCompatTextView firstChartLabel,
                            @NonNull ContentLoadingProgressBar loadingBar,
                            @NonNull ChartView secondChart,
                            @NonNull AppCompatTextView secondChartLabel,
                            @NonNull ScrollView scrollView,
                            @NonNull AppCompatImageButton prevButton,
                            @NonNull AppCompatImageButton nextButton,
                            @NonNull StatBinding summary1, @NonNull StatBinding summary2,
                            @NonNull StatBinding summary3) {
      this.root = rootView;
      this.firstChart = firstChart;
      this.loadingBar = loadingBar;
      this.secondChart = secondChart;
      this.scrollView = scrollView;
      this.prevButton = prevButton;
      this.nextButton = nextButton;
      this.summary1 = summary1;
      this.summary2 = summary2;
      this.summary3 = summary3;
   }
}
