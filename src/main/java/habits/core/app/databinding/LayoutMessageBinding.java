/*
 * Finds the message text and image inside the given ConstraintLayout and holds them together with
 * that container. Each id is checked in turn; a null lookup ends the labeled block, and the
 * exception names the id that was not found.
 */
package habits.core.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tellaria.habittracker.R;

/**
 * The tasks screen's message, with a text and an image.
 */
public final class LayoutMessageBinding {
   @NonNull
   public final ConstraintLayout messageContainer;
   @NonNull
   public final AppCompatTextView messageText;
   @NonNull
   public final AppCompatImageView specialImageView;
   public LayoutMessageBinding(@NonNull ConstraintLayout messageContainer,
                               @NonNull AppCompatTextView messageText,
                               @NonNull AppCompatImageView specialImageView) {
      this.messageContainer = messageContainer;
      this.messageText = messageText;
      this.specialImageView = specialImageView;
   }

   @NonNull
   public static LayoutMessageBinding bind(@NonNull View rootView) {
      // The root view itself becomes messageContainer; a root of another type fails this cast.
      ConstraintLayout root = (ConstraintLayout) rootView;

      int id;
      missingId: {
         id = R.id.messageText;
         AppCompatTextView messageText = rootView.findViewById(id);
         if (messageText == null) {
            break missingId;
         }

         id = R.id.specialImageView;
         AppCompatImageView specialImageView = rootView.findViewById(id);
         if (specialImageView == null) {
            break missingId;
         }
         // Reached only when both lookups succeed.
         return new LayoutMessageBinding(root, messageText, specialImageView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
