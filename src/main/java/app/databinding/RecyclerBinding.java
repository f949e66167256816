/*
 * Holds a single RecyclerView reference; it has no bind method, and the root passed to the
 * constructor is not stored.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding {
   @NonNull
   public final RecyclerView recyclerView;
   public RecyclerBinding(@NonNull ConstraintLayout rootView,
                          @NonNull RecyclerView recyclerView) {
      this.recyclerView = recyclerView;
   }
}
