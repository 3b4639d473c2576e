/*
 * Holds typed references to the views of the link-account layout, so callers can use them without
 * doing their own id lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated root straight to bind. bind looks
 * up all nineteen child views in a fixed order and builds an instance only if every one is found.
 * The first absent id ends the search and becomes a NullPointerException naming that id. Each
 * field is final and is set once in the private constructor.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvevio.ui.ButtonView;
import com.melvevio.ui.CheckBoxView;
import com.melvevio.ui.EditTextView;
import com.melvevio.ui.LabelView;
import com.melvevio.ui.RadioButtonView;
import com.renvovel.R;

public final class ActivityLinkAccountBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind fills it by casting the view it was given to
   * LinearLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout acceptContainer;

  @NonNull
  public final CheckBoxView chefAccept;

  @NonNull
  public final LabelView chefAcceptLabel;

  @NonNull
  public final LinearLayout dataContainer;

  @NonNull
  public final EditTextView field1;

  @NonNull
  public final EditTextView field2;

  @NonNull
  public final EditTextView field3;

  @NonNull
  public final CheckBoxView field4;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final ImageView linkAccountImage;

  @NonNull
  public final LabelView linkAccountMail;

  @NonNull
  public final LabelView linkAccountMainLabel;

  @NonNull
  public final LabelView linkAccountName;

  @NonNull
  public final LabelView linkAccountProvider;

  @NonNull
  public final LabelView linkAccountSex;

  @NonNull
  public final RadioButtonView radio0;

  @NonNull
  public final RadioButtonView radio1;

  /**
   * Found from the root by its own id, like every other field. bind does not check that radio0 and
   * radio1 sit inside this group.
   */
  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final ButtonView submitButton;

  /**
   * Private, so instances come only from bind. It stores the references without any checks and
   * relies on bind to have found every view.
   */
  private ActivityLinkAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout acceptContainer, @NonNull CheckBoxView chefAccept,
      @NonNull LabelView chefAcceptLabel, @NonNull LinearLayout dataContainer,
      @NonNull EditTextView field1, @NonNull EditTextView field2, @NonNull EditTextView field3,
      @NonNull CheckBoxView field4, @NonNull LinearLayout formContainer,
      @NonNull ImageView linkAccountImage, @NonNull LabelView linkAccountMail,
      @NonNull LabelView linkAccountMainLabel, @NonNull LabelView linkAccountName,
      @NonNull LabelView linkAccountProvider, @NonNull LabelView linkAccountSex,
      @NonNull RadioButtonView radio0, @NonNull RadioButtonView radio1,
      @NonNull RadioGroup radioGroup1, @NonNull ButtonView submitButton) {
    this.rootView = rootView;
    this.acceptContainer = acceptContainer;
    this.chefAccept = chefAccept;
    this.chefAcceptLabel = chefAcceptLabel;
    this.dataContainer = dataContainer;
    this.field1 = field1;
    this.field2 = field2;
    this.field3 = field3;
    this.field4 = field4;
    this.formContainer = formContainer;
    this.linkAccountImage = linkAccountImage;
    this.linkAccountMail = linkAccountMail;
    this.linkAccountMainLabel = linkAccountMainLabel;
    this.linkAccountName = linkAccountName;
    this.linkAccountProvider = linkAccountProvider;
    this.linkAccountSex = linkAccountSex;
    this.radio0 = radio0;
    this.radio1 = radio1;
    this.radioGroup1 = radioGroup1;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view that bind received, not a copy or a new lookup.
    return rootView;
  }

  @NonNull
  public static ActivityLinkAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. With a null parent, the inflater has no parent from
    // which to derive the root's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root itself;
    // attaching is then done by hand. The parent is still passed so the root gets layout
    // parameters that match it.
    View root = inflater.inflate(R.layout.activity_link_account, parent, false);
    // attachToParent true needs a non-null parent, because parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if it throws, root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLinkAccountBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that was missing.
    int id;
    // Labeled block: every failed lookup breaks out to the throw below, and only a full pass
    // reaches the return inside it.
    missingId: {
      id = R.id.acceptContainer;
      // Returns null when no view with this id is found under rootView. A view that has this id
      // but another type fails the implicit cast here with ClassCastException.
      LinearLayout acceptContainer = ViewBindings.findChildViewById(rootView, id);
      if (acceptContainer == null) {
        break missingId;
      }

      id = R.id.chefAccept;
      CheckBoxView chefAccept = ViewBindings.findChildViewById(rootView, id);
      if (chefAccept == null) {
        break missingId;
      }

      id = R.id.chefAcceptLabel;
      LabelView chefAcceptLabel = ViewBindings.findChildViewById(rootView, id);
      if (chefAcceptLabel == null) {
        break missingId;
      }

      id = R.id.dataContainer;
      LinearLayout dataContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      // field1 to field4 are looked up in order. If field1 and field2 exist but field3 does not,
      // id holds R.id.field3 at the break, and field4 is never searched.
      id = R.id.field1;
      EditTextView field1 = ViewBindings.findChildViewById(rootView, id);
      if (field1 == null) {
        break missingId;
      }

      id = R.id.field2;
      EditTextView field2 = ViewBindings.findChildViewById(rootView, id);
      if (field2 == null) {
        break missingId;
      }

      id = R.id.field3;
      EditTextView field3 = ViewBindings.findChildViewById(rootView, id);
      if (field3 == null) {
        break missingId;
      }

      id = R.id.field4;
      CheckBoxView field4 = ViewBindings.findChildViewById(rootView, id);
      if (field4 == null) {
        break missingId;
      }

      id = R.id.formContainer;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.linkAccountImage;
      ImageView linkAccountImage = ViewBindings.findChildViewById(rootView, id);
      if (linkAccountImage == null) {
        break missingId;
      }

      id = R.id.linkAccountMail;
      LabelView linkAccountMail = ViewBindings.findChildViewById(rootView, id);
      if (linkAccountMail == null) {
        break missingId;
      }

      id = R.id.linkAccountMainLabel;
      LabelView linkAccountMainLabel = ViewBindings.findChildViewById(rootView, id);
      if (linkAccountMainLabel == null) {
        break missingId;
      }

      id = R.id.linkAccountName;
      LabelView linkAccountName = ViewBindings.findChildViewById(rootView, id);
      if (linkAccountName == null) {
        break missingId;
      }

      id = R.id.linkAccountProvider;
      LabelView linkAccountProvider = ViewBindings.findChildViewById(rootView, id);
      if (linkAccountProvider == null) {
        break missingId;
      }

      id = R.id.linkAccountSex;
      LabelView linkAccountSex = ViewBindings.findChildViewById(rootView, id);
      if (linkAccountSex == null) {
        break missingId;
      }

      id = R.id.radio0;
      RadioButtonView radio0 = ViewBindings.findChildViewById(rootView, id);
      if (radio0 == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioButtonView radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radioGroup1;
      RadioGroup radioGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup1 == null) {
        break missingId;
      }

      id = R.id.submitButton;
      ButtonView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The root cast happens here, after the
      // children, so a missing child is reported before a root of the wrong type.
      return new ActivityLinkAccountBinding((LinearLayout) rootView, acceptContainer, chefAccept,
          chefAcceptLabel, dataContainer, field1, field2, field3, field4, formContainer,
          linkAccountImage, linkAccountMail, linkAccountMainLabel, linkAccountName,
          linkAccountProvider, linkAccountSex, radio0, radio1, radioGroup1, submitButton);
    }
    // id still holds the id whose lookup failed. getResourceName turns it into a name of the form
    // package:id/entry, ending in id/field3 for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind and inflate are not forced to catch it. The message gives the
    // resource name rather than the raw int.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
