/*
 * Wraps the fragment_convertidor layout, whose ScrollView root holds a clear button, an input
 * field, two NumberPickers, a total label and a wrapper layout. inflate builds the tree
 * unattached, adds it to the parent if asked, and calls bind. bind checks the children in a fixed
 * order: clearButton, convertValue, converterFinal, converterFinalTotal, converterValue, wrapper.
 * It also takes the root itself as converterScrollView. The first absent ID ends the process with
 * a NullPointerException carrying that ID's resource name.
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvevio.ui.ButtonView;
import com.melvevio.ui.EditTextView;
import com.melvevio.ui.LabelView;
import com.renvovel.R;

public final class FragmentConvertidorBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ButtonView clearButton;

  @NonNull
  public final EditTextView convertValue;

  @NonNull
  public final NumberPicker converterFinal;

  @NonNull
  public final LabelView converterFinalTotal;

  /**
   * This field holds the same object as rootView; bind casts the root once for each of the two
   * fields.
   */
  @NonNull
  public final ScrollView converterScrollView;

  @NonNull
  public final NumberPicker converterValue;

  @NonNull
  public final LinearLayout wrapper;

  private FragmentConvertidorBinding(@NonNull ScrollView rootView,
      @NonNull ButtonView clearButton, @NonNull EditTextView convertValue,
      @NonNull NumberPicker converterFinal, @NonNull LabelView converterFinalTotal,
      @NonNull ScrollView converterScrollView, @NonNull NumberPicker converterValue,
      @NonNull LinearLayout wrapper) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.convertValue = convertValue;
    this.converterFinal = converterFinal;
    this.converterFinalTotal = converterFinalTotal;
    this.converterScrollView = converterScrollView;
    this.converterValue = converterValue;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConvertidorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConvertidorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the ScrollView root that bind casts, not
    // the parent.
    View root = inflater.inflate(R.layout.fragment_convertidor, parent, false);
    // Attaching needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConvertidorBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the shared throw after the block. Since id is set just before
    // every lookup, a layout missing only wrapper reports wrapper even though five earlier lookups
    // succeeded.
    missingId: {
      id = R.id.clearButton;
      ButtonView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.convertValue;
      EditTextView convertValue = ViewBindings.findChildViewById(rootView, id);
      if (convertValue == null) {
        break missingId;
      }

      id = R.id.converterFinal;
      NumberPicker converterFinal = ViewBindings.findChildViewById(rootView, id);
      if (converterFinal == null) {
        break missingId;
      }

      id = R.id.converterFinalTotal;
      LabelView converterFinalTotal = ViewBindings.findChildViewById(rootView, id);
      if (converterFinalTotal == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a ScrollView therefore throws
      // ClassCastException only after the first four children were found, and a missing
      // converterValue or wrapper is never reported in that case.
      ScrollView converterScrollView = (ScrollView) rootView;

      // id is reassigned here, after the cast, so the error path reports converterValue and not
      // converterFinalTotal.
      id = R.id.converterValue;
      NumberPicker converterValue = ViewBindings.findChildViewById(rootView, id);
      if (converterValue == null) {
        break missingId;
      }

      id = R.id.wrapper;
      LinearLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // The same root is passed twice, once as the binding root and once as converterScrollView.
      return new FragmentConvertidorBinding((ScrollView) rootView, clearButton, convertValue,
          converterFinal, converterFinalTotal, converterScrollView, converterValue, wrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
