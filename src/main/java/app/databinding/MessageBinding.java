/*
 * Binds a message block made of an icon and a text view inside a ConstraintLayout;
 * HabitListBinding uses it for its empty-state view. bind looks up the icon, then the text, and
 * throws naming the first one missing.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tellaria.habittracker.R;

public final class MessageBinding {
   /**
    * The root view for this binding.
    */
   @NonNull
   public final ConstraintLayout root;
   @NonNull
   public final AppCompatImageView messageIcon;
   @NonNull
   public final AppCompatTextView messageText;
   /**
    * The root field is filled from the second parameter, and bind passes the same view for both.
    */
   public MessageBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root,
                         @NonNull AppCompatImageView messageIcon,
                         @NonNull AppCompatTextView messageText) {
      this.root = root;
      this.messageIcon = messageIcon;
      this.messageText = messageText;
   }

   @NonNull
   public static MessageBinding bind(@NonNull View rootView) {
      ConstraintLayout root = (ConstraintLayout) rootView;

      int id;
      missingId: {
         id = R.id.messageIcon;
         AppCompatImageView messageIcon = rootView.findViewById(id);
         if (messageIcon == null) {
            break missingId;
         }

         id = R.id.messageText;
         AppCompatTextView messageText = rootView.findViewById(id);
         if (messageText == null) {
            break missingId;
         }

         // Both root arguments are the single cast view from the start of bind.
         return new MessageBinding(root, root, messageIcon, messageText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
