/*
 * Binds one statistic block, a header text and a value text placed against a guideline.
 * HabitViewBinding and StatisticsBinding use it for each of their stat containers. bind requires
 * the guideline and both texts but keeps only the texts.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.tellaria.habittracker.R;

public final class StatBinding {
   @NonNull
   public final AppCompatTextView headerText;
   @NonNull
   public final AppCompatTextView valueText;
   public StatBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline centerGuide,
                      @NonNull ConstraintLayout root, @NonNull AppCompatTextView headerText,
                      @NonNull AppCompatTextView valueText) {
      this.headerText = headerText;
      this.valueText = valueText;
   }

   @NonNull
   public static StatBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
         id = R.id.centerGuide;
         Guideline centerGuide = rootView.findViewById(id);
         if (centerGuide == null) {
            break missingId;
         }

         // Here the cast comes after the guideline lookup, so a container that lacks the guideline
         // reports the missing ID even when it is not a ConstraintLayout.
         ConstraintLayout root = (ConstraintLayout) rootView;

         id = R.id.statHeaderText;
         AppCompatTextView headerText = rootView.findViewById(id);
         if (headerText == null) {
            break missingId;
         }

         id = R.id.statValueText;
         AppCompatTextView valueText = rootView.findViewById(id);
         if (valueText == null) {
            break missingId;
         }

         return new StatBinding((ConstraintLayout) rootView, centerGuide, root, headerText,
             valueText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
