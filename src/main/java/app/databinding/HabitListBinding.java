/*
 * Binds the habit list layout, made of a list, a loading bar and an empty-state block whose own
 * views are bound through MessageBinding. bind finds each child by ID in turn and wraps the
 * empty-state view in its nested binding. It throws with the resource name of the first ID it
 * cannot find.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.tellaria.habittracker.R;

public final class HabitListBinding {
   /**
    * The root view for this binding.
    */
   @NonNull
   public final ConstraintLayout root;
   @NonNull
   public final MessageBinding emptyState;
   @NonNull
   public final ContentLoadingProgressBar loadingBar;
   @NonNull
   public final RecyclerView recyclerView;
   public HabitListBinding(@NonNull ConstraintLayout rootView,
                           @NonNull MessageBinding emptyState,
                           @NonNull ContentLoadingProgressBar loadingBar,
                           @NonNull RecyclerView recyclerView) {
      this.root = rootView;
      this.emptyState = emptyState;
      this.loadingBar = loadingBar;
      this.recyclerView = recyclerView;
   }

   @NonNull
   public static HabitListBinding bind(@NonNull View rootView) {
      ConstraintLayout root = (ConstraintLayout) rootView;

      int id;
      missingId: {
         id = R.id.emptyState;
         View emptyState = rootView.findViewById(id);
         if (emptyState == null) {
            break missingId;
         }
         // The nested bind runs before the remaining lookups, so a view missing inside the empty
         // state throws from MessageBinding.bind with that inner ID, and the loading bar and list
         // are never looked up.
         MessageBinding binding_emptyState = MessageBinding.bind(emptyState);

         id = R.id.loadingBar;
         ContentLoadingProgressBar loadingBar = rootView.findViewById(id);
         if (loadingBar == null) {
            break missingId;
         }

         id = R.id.recyclerView;
         RecyclerView recyclerView = rootView.findViewById(id);
         if (recyclerView == null) {
            break missingId;
         }
         return new HabitListBinding(root, binding_emptyState, loadingBar, recyclerView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
