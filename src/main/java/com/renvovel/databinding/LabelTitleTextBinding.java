/*
 * Gives typed access to the label_title_text layout, a LinearLayout root containing the
 * labelcentertext TextView. inflate builds the view tree and passes it to bind, which can also
 * wrap an existing root and fails with a NullPointerException naming labelcentertext if that child
 * is absent.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class LabelTitleTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null in every instance, since bind throws before constructing when the lookup fails.
   */
  @NonNull
  public final TextView labelcentertext;

  private LabelTitleTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView labelcentertext) {
    this.rootView = rootView;
    this.labelcentertext = labelcentertext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelTitleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelTitleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The following addView attaches the view when
    // requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.label_title_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelTitleTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single required child, the break happens only when labelcentertext cannot be found
    // under rootView.
    missingId: {
      TextView labelcentertext = ViewBindings.findChildViewById(rootView, R.id.labelcentertext);
      if (labelcentertext == null) {
        id = R.id.labelcentertext;
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new LabelTitleTextBinding((LinearLayout) rootView, labelcentertext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
