/*
 * Finds the week day and date texts inside the given ConstraintLayout root and keeps them with the
 * root. bind checks timeBarWeekDayText first, then timeBarDateText; at the first null it leaves
 * the labeled block, and the thrown NullPointerException names the id it was looking for.
 */
package habits.core.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tellaria.habittracker.R;

/**
 * The tasks screen's bar with today's week day and date.
 */
public final class TimeBarBinding {
   @NonNull
   public final ConstraintLayout root;
   @NonNull
   public final AppCompatTextView timeBarWeekDayText;
   @NonNull
   public final AppCompatTextView timeBarDateText;
   public TimeBarBinding(@NonNull ConstraintLayout rootView,
                         @NonNull AppCompatTextView timeBarWeekDayText,
                         @NonNull AppCompatTextView timeBarDateText) {
      this.root = rootView;
      this.timeBarWeekDayText = timeBarWeekDayText;
      this.timeBarDateText = timeBarDateText;
   }

   @NonNull
   public static TimeBarBinding bind(@NonNull View rootView) {
      // FragmentTasksBinding passes its timeBar view here, so that view must be a
      // ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      int id;
      missingId: {
         id = R.id.timeBarWeekDayText;
         AppCompatTextView timeBarWeekDayText = rootView.findViewById(id);
         if (timeBarWeekDayText == null) {
            break missingId;
         }

         id = R.id.timeBarDateText;
         AppCompatTextView timeBarDateText = rootView.findViewById(id);
         if (timeBarDateText == null) {
            break missingId;
         }
         return new TimeBarBinding(root, timeBarWeekDayText, timeBarDateText);
      }
      // getResourceName gives the id in its full package:type/name form.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
