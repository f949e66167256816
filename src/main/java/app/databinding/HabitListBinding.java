package app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the habit list screen: a nested message binding for the empty state, a loading bar and the
 * list itself.
 */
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
}
