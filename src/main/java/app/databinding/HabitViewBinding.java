package app.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.tellaria.habittracker.views.HabitTimelineView;

/**
 * Holds the views of the habit detail screen, with three nested stat bindings for the streak, best
 * streak and total values.
 */
public final class HabitViewBinding {
   /**
    * The root view for this binding.
    */
   @NonNull
   public final ConstraintLayout root;
   @NonNull
   public final SwitchCompat completedSwitch;
   @NonNull
   public final AppCompatImageView iconImage;
   @NonNull
   public final ConstraintLayout timelineContainer;
   @NonNull
   public final AppCompatTextView titleText;
   @NonNull
   public final AppCompatTextView streakText;
   @NonNull
   public final AppCompatTextView statusText;
   @NonNull
   public final HabitTimelineView timeline;
   @NonNull
   public final ContentLoadingProgressBar loadingBar;
   @NonNull
   public final AppCompatTextView descriptionText;
   @NonNull
   public final StatBinding streakStat;
   @NonNull
   public final StatBinding bestStreakStat;
   @NonNull
   public final StatBinding totalStat;
   @NonNull
   public final AppCompatButton deleteButton;
   /**
    * The scroll view is passed in but not stored, so callers cannot reach it through this binding.
    */
   public HabitViewBinding(@NonNull ConstraintLayout rootView,
                           @NonNull SwitchCompat completedSwitch,
                           @NonNull AppCompatImageView iconImage,
                           @NonNull ConstraintLayout timelineContainer,
                           @NonNull AppCompatTextView titleText,
                           @NonNull AppCompatTextView streakText,
                           @NonNull AppCompatTextView statusText,
                           @NonNull HabitTimelineView timeline,
                           @NonNull ContentLoadingProgressBar loadingBar,
                           @NonNull AppCompatTextView descriptionText, @NonNull ScrollView scrollView,
                           @NonNull StatBinding streakStat,
                           @NonNull StatBinding bestStreakStat, @NonNull StatBinding totalStat,
                           @NonNull AppCompatButton deleteButton) {
      this.root = rootView;
      this.completedSwitch = completedSwitch;
      this.iconImage = iconImage;
      this.timelineContainer = timelineContainer;
      this.titleText = titleText;
      this.streakText = streakText;
      this.statusText = statusText;
      this.timeline = timeline;
      this.loadingBar = loadingBar;
      this.descriptionText = descriptionText;
      // The three stat bindings are separate instances, each wrapping its own header and value
      // pair.
      this.streakStat = streakStat;
      this.bestStreakStat = bestStreakStat;
      this.totalStat = totalStat;
      this.deleteButton = deleteButton;
   }
}
