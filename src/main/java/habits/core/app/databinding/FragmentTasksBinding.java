/*
 * Inflates fragment_tasks and looks up its four child views by id, wrapping the message and time
 * bar layouts in their own bindings. bind walks the ids in order inside a labeled block. The first
 * lookup that returns null breaks out with id still holding that view's id, and its resource name
 * goes into the thrown exception. inflate always inflates detached, then adds the root to the
 * parent itself when asked.
 */
package habits.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.tellaria.habittracker.R;

/**
 * Holds the tasks screen: the week day and date bar, the task list, a loading bar and the message
 * shown when the list is empty.
 */
public final class FragmentTasksBinding {
   /**
    * The root view for this binding.
    */
   @NonNull
   public final ConstraintLayout root;
   @NonNull
   public final LayoutMessageBinding layoutMessage;
   @NonNull
   public final ContentLoadingProgressBar progress;
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final TimeBarBinding timeBar;
   public FragmentTasksBinding(@NonNull ConstraintLayout rootView,
                               @NonNull LayoutMessageBinding layoutMessage,
                               @NonNull ContentLoadingProgressBar progress,
                               @NonNull RecyclerView recyclerView,
                               @NonNull TimeBarBinding timeBar) {
      this.root = rootView;
      this.layoutMessage = layoutMessage;
      this.progress = progress;
      this.recyclerView = recyclerView;
      this.timeBar = timeBar;
   }

   @NonNull
   public static FragmentTasksBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attach false returns the layout root itself rather than the parent, which
      // bind needs.
      View root = inflater.inflate(R.layout.fragment_tasks, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static FragmentTasksBinding bind(@NonNull View rootView) {
      // A root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      int id;
      // If progress is missing, id is R.id.progress at the break and the message ends with that
      // resource's name.
      missingId: {
         id = R.id.layoutMessage;
         View layoutMessage = rootView.findViewById(id);
         if (layoutMessage == null) {
            break missingId;
         }
         // The nested binding is built as soon as its view is found, so its own missing views
         // throw from LayoutMessageBinding.bind before the later ids are checked.
         LayoutMessageBinding binding_layoutMessage = LayoutMessageBinding.bind(layoutMessage);

         id = R.id.progress;
         ContentLoadingProgressBar progress = rootView.findViewById(id);
         if (progress == null) {
            break missingId;
         }

         id = R.id.recyclerView;
         RecyclerView recyclerView = rootView.findViewById(id);
         if (recyclerView == null) {
            break missingId;
         }

         id = R.id.timeBar;
         View timeBar = rootView.findViewById(id);
         if (timeBar == null) {
            break missingId;
         }
         TimeBarBinding binding_timeBar = TimeBarBinding.bind(timeBar);
         return new FragmentTasksBinding(root, binding_layoutMessage, progress, recyclerView, binding_timeBar);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
