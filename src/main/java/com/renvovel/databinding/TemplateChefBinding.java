/*
 * Binds the template_chef layout: a LinearLayout root that also serves as the chefData field, plus
 * five required descendant views. The inflate overloads create the view and delegate to bind. bind
 * looks up the children in a fixed order and throws at the first missing one, naming its id.
 * chefData is never looked up, so its id can never appear in that message.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvevio.ui.CheckBoxView;
import com.melvevio.ui.LabelView;
import com.renvovel.R;

public final class TemplateChefBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelView LabelView01;

  @NonNull
  public final CheckBoxView action;

  /**
   * Refers to the same object as rootView, not to a separate child. Changes made through either
   * reference affect the same view.
   */
  @NonNull
  public final LinearLayout chefData;

  @NonNull
  public final LabelView chefName;

  @NonNull
  public final LabelView chefPoints;

  @NonNull
  public final ImageView chefUserImage;

  private TemplateChefBinding(@NonNull LinearLayout rootView, @NonNull LabelView LabelView01,
      @NonNull CheckBoxView action, @NonNull LinearLayout chefData, @NonNull LabelView chefName,
      @NonNull LabelView chefPoints, @NonNull ImageView chefUserImage) {
    this.rootView = rootView;
    this.LabelView01 = LabelView01;
    this.action = action;
    this.chefData = chefData;
    this.chefName = chefName;
    this.chefPoints = chefPoints;
    this.chefUserImage = chefUserImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateChefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateChefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only shapes the layout params. A true flag with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.template_chef, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateChefBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order, and a miss at any step skips all later
      // lookups.
      id = R.id.LabelView01;
      LabelView LabelView01 = ViewBindings.findChildViewById(rootView, id);
      if (LabelView01 == null) {
        break missingId;
      }

      id = R.id.action;
      CheckBoxView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      // The root layout itself carries the chefData id.
      LinearLayout chefData = (LinearLayout) rootView;

      // Example: if LabelView01 and action are found but chefName is not, id holds R.id.chefName
      // at the break. chefPoints and chefUserImage go unchecked, and the message names chefName.
      id = R.id.chefName;
      LabelView chefName = ViewBindings.findChildViewById(rootView, id);
      if (chefName == null) {
        break missingId;
      }

      id = R.id.chefPoints;
      LabelView chefPoints = ViewBindings.findChildViewById(rootView, id);
      if (chefPoints == null) {
        break missingId;
      }

      id = R.id.chefUserImage;
      ImageView chefUserImage = ViewBindings.findChildViewById(rootView, id);
      if (chefUserImage == null) {
        break missingId;
      }

      // The root is cast a second time here. If it were not a LinearLayout, the earlier chefData
      // cast would already have thrown ClassCastException.
      return new TemplateChefBinding((LinearLayout) rootView, LabelView01, action, chefData,
          chefName, chefPoints, chefUserImage);
    }
    // id is always set to a looked-up child's id at this point, because the root's own id is never
    // assigned to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
