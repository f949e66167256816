package app.databinding;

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
import com.tellaria.habittracker.views.IconPickerView;
import com.tellaria.habittracker.views.WeekDayPickerView;

/**
 * Holds the views of the habit form screen. The center guide, input layout and slider value label
 * are constructor parameters but are not kept.
 */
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
    * Every parameter is required non-null, including the ones that are discarded after
    * construction.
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
      // Only the views that have a field are stored here; the rest are used for nothing beyond
      // this call.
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
}
