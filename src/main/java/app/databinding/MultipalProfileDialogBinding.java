/*
 * View-binding holder for a dialog that lists multiple profiles, with a title, an option checkbox,
 * a done button and a recycler list under a LinearLayout root. bind looks up each required child
 * by id and builds the holder only when all four exist. The inflate methods inflate the layout and
 * pass the result to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valnenia.seeker.views.R;

public final class MultipalProfileDialogBinding {
   private final LinearLayout rootView;

   public final Button doneButton;
   public final CheckBox optionCheckBox;
   public final RecyclerView profileList;
   public final TextView titleText;

   private MultipalProfileDialogBinding(LinearLayout rootView, Button doneButton, CheckBox optionCheckBox, RecyclerView profileList, TextView titleText) {
      this.rootView = rootView;
      this.doneButton = doneButton;
      this.optionCheckBox = optionCheckBox;
      this.profileList = profileList;
      this.titleText = titleText;
   }

   public static MultipalProfileDialogBinding bind(View view) {
      // id is updated before each lookup, so after a failed lookup it still names the first
      // missing view, which the exception then reports.
      int id = R.id.btnDone;
      Button doneButton = (Button)ViewBindings.findChildViewById(view, id);
      if (doneButton != null) {
         id = R.id.cbOption;
         CheckBox optionCheckBox = (CheckBox)ViewBindings.findChildViewById(view, id);
         if (optionCheckBox != null) {
            id = R.id.rvMultipalProfile;
            RecyclerView profileList = (RecyclerView)ViewBindings.findChildViewById(view, id);
            if (profileList != null) {
               id = R.id.tvTitle;
               TextView titleText = (TextView)ViewBindings.findChildViewById(view, id);
               if (titleText != null) {
                  // The root view itself must be a LinearLayout, or this cast throws
                  // ClassCastException.
                  return new MultipalProfileDialogBinding((LinearLayout)view, doneButton, optionCheckBox, profileList, titleText);
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static MultipalProfileDialogBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static MultipalProfileDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Never attaches during inflation; when attachToParent is true the view is added afterwards,
      // which needs a non-null parent.
      View view = inflater.inflate(R.layout.dialog_multipal_profile_list, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   public LinearLayout getRoot() {
      return this.rootView;
   }
}
