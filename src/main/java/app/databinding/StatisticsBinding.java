/*
 * Binds the statistics screen: two chart views with labels, previous and next buttons, a loading
 * bar, a scroll view and three summary blocks. bind looks up each child by ID in a fixed order and
 * binds each summary container through StatBinding. It passes all views to the constructor, which
 * keeps everything except the two chart labels. The first lookup that finds nothing stops the
 * sequence and produces an exception carrying that ID's resource name. A summary block missing an
 * inner view fails inside StatBinding.bind instead.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.tellaria.habittracker.R;
import com.tellaria.habittracker.views.ChartView;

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
   /**
    * summary1 to summary3 are separate StatBinding objects, each bound within its own container,
    * so setting text on one leaves the others untouched.
    */
   @NonNull
   public final StatBinding summary1;
   @NonNull
   public final StatBinding summary2;
   @NonNull
   public final StatBinding summary3;
   /**
    * The two chart label parameters are received but not stored in fields.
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

   @NonNull
   public static StatisticsBinding bind(@NonNull View rootView) {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than a missing-ID message.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Declared outside the labeled block so that it keeps the ID of the failed lookup once
      // control breaks out.
      int id;
      // Each step breaks on null, so when several views are absent only the earliest in this order
      // is reported.
      missingId: {
         id = R.id.firstChart;
         ChartView firstChart = rootView.findViewById(id);
         if (firstChart == null) {
            break missingId;
         }

         id = R.id.firstChartLabel;
         AppCompatTextView firstChartLabel = rootView.findViewById(id);
         if (firstChartLabel == null) {
            break missingId;
         }

         id = R.id.loadingBar;
         ContentLoadingProgressBar loadingBar = rootView.findViewById(id);
         if (loadingBar == null) {
            break missingId;
         }

         id = R.id.secondChart;
         ChartView secondChart = rootView.findViewById(id);
         if (secondChart == null) {
            break missingId;
         }

         id = R.id.secondChartLabel;
         AppCompatTextView secondChartLabel = rootView.findViewById(id);
         if (secondChartLabel == null) {
            break missingId;
         }

         id = R.id.scrollView;
         ScrollView scrollView = rootView.findViewById(id);
         if (scrollView == null) {
            break missingId;
         }

         id = R.id.prevButton;
         AppCompatImageButton prevButton = rootView.findViewById(id);
         if (prevButton == null) {
            break missingId;
         }

         id = R.id.nextButton;
         AppCompatImageButton nextButton = rootView.findViewById(id);
         if (nextButton == null) {
            break missingId;
         }

         // The summary containers come last, so all charts, labels and buttons must already have
         // been found before any summary block is bound.
         id = R.id.summary1;
         View summary1 = rootView.findViewById(id);
         if (summary1 == null) {
            break missingId;
         }
         // Bound right after its container is found; StatBinding.bind searches only inside that
         // container, so the three summaries can share inner IDs.
         StatBinding binding_summary1 = StatBinding.bind(summary1);

         id = R.id.summary2;
         View summary2 = rootView.findViewById(id);
         if (summary2 == null) {
            break missingId;
         }
         StatBinding binding_summary2 = StatBinding.bind(summary2);

         id = R.id.summary3;
         View summary3 = rootView.findViewById(id);
         if (summary3 == null) {
            break missingId;
         }
         StatBinding binding_summary3 = StatBinding.bind(summary3);
         // Reached only when all twelve lookups succeeded; the nested bindings stand in for the
         // summary container views.
         return new StatisticsBinding(root, firstChart, firstChartLabel, loadingBar, secondChart, secondChartLabel, scrollView, prevButton, nextButton, binding_summary1, binding_summary2, binding_summary3);
      }
      // Converts the last ID tried into its resource name for the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
