/*
 * Binds the habit detail layout and exposes its texts, completion switch, icon, timeline, delete
 * button, loading bar and three statistic blocks. bind looks up each child by ID in a fixed order
 * and hands the three statistic container views to StatBinding.bind. It then passes everything to
 * the constructor. The first lookup that returns null ends the labeled block and leads to an
 * exception naming that ID. A view missing inside a statistic block makes the nested
 * StatBinding.bind throw instead.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.tellaria.habittracker.R;
import com.tellaria.habittracker.views.HabitTimelineView;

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
   /**
    * The three stat fields are separate StatBinding instances, each built from a different
    * container, so their header and value texts are independent even though the inner IDs match in
    * all three.
    */
   @NonNull
   public final StatBinding streakStat;
   @NonNull
   public final StatBinding bestStreakStat;
   @NonNull
   public final StatBinding totalStat;
   @NonNull
   public final AppCompatButton deleteButton;
   /**
    * The scroll view parameter is received but not assigned, so it is not reachable through this
    * binding.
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
      this.streakStat = streakStat;
      this.bestStreakStat = bestStreakStat;
      this.totalStat = totalStat;
      this.deleteButton = deleteButton;
   }

   @NonNull
   public static HabitViewBinding bind(@NonNull View rootView) {
      // The cast comes first, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any lookup.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Kept outside the block so that, after a break, it still holds the ID that was not found.
      int id;
      // The lookups run in the order below, and each one breaks on null, so an earlier missing
      // view hides any later one from the error message.
      missingId: {
         id = R.id.completedSwitch;
         SwitchCompat completedSwitch = rootView.findViewById(id);
         if (completedSwitch == null) {
            break missingId;
         }

         id = R.id.iconImage;
         AppCompatImageView iconImage = rootView.findViewById(id);
         if (iconImage == null) {
            break missingId;
         }

         id = R.id.timelineContainer;
         ConstraintLayout timelineContainer = rootView.findViewById(id);
         if (timelineContainer == null) {
            break missingId;
         }

         id = R.id.titleText;
         AppCompatTextView titleText = rootView.findViewById(id);
         if (titleText == null) {
            break missingId;
         }

         id = R.id.streakText;
         AppCompatTextView streakText = rootView.findViewById(id);
         if (streakText == null) {
            break missingId;
         }

         id = R.id.statusText;
         AppCompatTextView statusText = rootView.findViewById(id);
         if (statusText == null) {
            break missingId;
         }

         id = R.id.timeline;
         HabitTimelineView timeline = rootView.findViewById(id);
         if (timeline == null) {
            break missingId;
         }

         id = R.id.loadingBar;
         ContentLoadingProgressBar loadingBar = rootView.findViewById(id);
         if (loadingBar == null) {
            break missingId;
         }

         id = R.id.descriptionText;
         AppCompatTextView descriptionText = rootView.findViewById(id);
         if (descriptionText == null) {
            break missingId;
         }

         // The scroll view must be present for bind to succeed, although the constructor does not
         // keep it.
         id = R.id.scrollView;
         ScrollView scrollView = rootView.findViewById(id);
         if (scrollView == null) {
            break missingId;
         }

         id = R.id.streakStat;
         View streakStat = rootView.findViewById(id);
         if (streakStat == null) {
            break missingId;
         }
         // Each statistic container is bound right after it is found, so a failure inside the
         // first block is raised before the second and third are looked up; StatBinding.bind
         // searches only within the container it is given, which keeps the same inner IDs in the
         // three blocks from clashing.
         StatBinding binding_streakStat = StatBinding.bind(streakStat);

         id = R.id.bestStreakStat;
         View bestStreakStat = rootView.findViewById(id);
         if (bestStreakStat == null) {
            break missingId;
         }
         StatBinding binding_bestStreakStat = StatBinding.bind(bestStreakStat);

         id = R.id.totalStat;
         View totalStat = rootView.findViewById(id);
         if (totalStat == null) {
            break missingId;
         }
         StatBinding binding_totalStat = StatBinding.bind(totalStat);

         id = R.id.deleteButton;
         AppCompatButton deleteButton = rootView.findViewById(id);
         if (deleteButton == null) {
            break missingId;
         }
         // Reached only when all fourteen lookups succeeded; the three nested bindings are passed
         // in place of their container views.
         return new HabitViewBinding(root, completedSwitch, iconImage, timelineContainer, titleText, streakText, statusText, timeline, loadingBar, descriptionText, scrollView, binding_streakStat, binding_bestStreakStat, binding_totalStat, deleteButton);
      }
      // Converts the last ID tried into its resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
