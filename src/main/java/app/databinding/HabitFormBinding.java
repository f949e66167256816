/*
 * Holds typed references to the views of the habit form layout, so callers can reach them without
 * their own lookups. The static bind method takes an already inflated root and finds each required
 * child by ID. It passes the results to the constructor, which keeps a subset as public final
 * fields. If any required ID is absent, bind stops at that lookup and throws with the resource
 * name of the ID it was seeking. The root must itself be a ConstraintLayout, or the cast at the
 * start of bind fails.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tellaria.habittracker.R;
import com.tellaria.habittracker.views.IconPickerView;
import com.tellaria.habittracker.views.WeekDayPickerView;

public final class HabitFormBinding {
   /**
    * The root view for this binding.
    */
   @NonNull
   public final ConstraintLayout root;
   @NonNull
   public final TextInputEditText titleInput;
   @NonNull
   public final AppCompatTextView titleLabel;
   @NonNull
   public final AppCompatSeekBar slider;
   @NonNull
   public final IconPickerView iconPicker;
   @NonNull
   public final ContentLoadingProgressBar loadingBar;
   @NonNull
   public final AppCompatButton saveButton;
   @NonNull
   public final ScrollView scrollView;
   @NonNull
   public final WeekDayPickerView weekDayPicker;
   @NonNull
   public final AppCompatTextView footerText;
   /**
    * Takes every view that bind looks up, in lookup order, but keeps only those with matching
    * fields; the guideline, the text input layout and the slider value label passed in cannot be
    * reached through the binding afterwards.
    */
   public HabitFormBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline centerGuide,
                           @NonNull TextInputEditText titleInput,
                           @NonNull TextInputLayout titleInputLayout,
                           @NonNull AppCompatTextView titleLabel, @NonNull AppCompatSeekBar slider,
                           @NonNull AppCompatTextView sliderValueLabel,
                           @NonNull IconPickerView iconPicker,
                           @NonNull ContentLoadingProgressBar loadingBar,
                           @NonNull AppCompatButton saveButton,
                           @NonNull ScrollView scrollView,
                           @NonNull WeekDayPickerView weekDayPicker,
                           @NonNull AppCompatTextView footerText) {
      this.root = rootView;
      this.titleInput = titleInput;
      this.titleLabel = titleLabel;
      this.slider = slider;
      this.iconPicker = iconPicker;
      this.loadingBar = loadingBar;
      this.saveButton = saveButton;
      this.scrollView = scrollView;
      this.weekDayPicker = weekDayPicker;
      this.footerText = footerText;
   }

   @NonNull
   public static HabitFormBinding bind(@NonNull View rootView) {
      // The cast runs first, so a root of any other type throws ClassCastException before any
      // child lookup happens.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // id is declared outside the labeled block so that, after a break, it still holds the ID
      // whose lookup returned null, and the message below is built from it.
      int id;
      // Each step assigns id before searching and breaks out of this block on null, so the first
      // missing view in this order is the one reported; if titleInput and footerText were both
      // absent, only titleInput would be named.
      missingId: {
         id = R.id.centerGuide;
         // findViewById searches the root and its descendants, and the guideline must be found
         // here even though no field keeps it.
         Guideline centerGuide = rootView.findViewById(id);
         if (centerGuide == null) {
            break missingId;
         }

         id = R.id.titleInput;
         TextInputEditText titleInput = rootView.findViewById(id);
         if (titleInput == null) {
            break missingId;
         }

         id = R.id.titleInputLayout;
         TextInputLayout titleInputLayout = rootView.findViewById(id);
         if (titleInputLayout == null) {
            break missingId;
         }

         id = R.id.titleLabel;
         AppCompatTextView titleLabel = rootView.findViewById(id);
         if (titleLabel == null) {
            break missingId;
         }

         id = R.id.slider;
         AppCompatSeekBar slider = rootView.findViewById(id);
         if (slider == null) {
            break missingId;
         }

         id = R.id.sliderValueLabel;
         AppCompatTextView sliderValueLabel = rootView.findViewById(id);
         if (sliderValueLabel == null) {
            break missingId;
         }

         id = R.id.iconPicker;
         IconPickerView iconPicker = rootView.findViewById(id);
         if (iconPicker == null) {
            break missingId;
         }

         id = R.id.loadingBar;
         ContentLoadingProgressBar loadingBar = rootView.findViewById(id);
         if (loadingBar == null) {
            break missingId;
         }

         id = R.id.saveButton;
         AppCompatButton saveButton = rootView.findViewById(id);
         if (saveButton == null) {
            break missingId;
         }

         id = R.id.scrollView;
         ScrollView scrollView = rootView.findViewById(id);
         if (scrollView == null) {
            break missingId;
         }

         id = R.id.weekDayPicker;
         WeekDayPickerView weekDayPicker = rootView.findViewById(id);
         if (weekDayPicker == null) {
            break missingId;
         }

         id = R.id.footerText;
         AppCompatTextView footerText = rootView.findViewById(id);
         if (footerText == null) {
            break missingId;
         }
         // Reached only when every lookup above found its view; the arguments follow the
         // constructor's parameter order.
         return new HabitFormBinding(root, centerGuide, titleInput, titleInputLayout, titleLabel, slider, sliderValueLabel, iconPicker, loadingBar, saveButton, scrollView, weekDayPicker, footerText);
      }
      // Turns the numeric ID into its full resource name, so the message names the view instead of
      // giving a bare integer.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
