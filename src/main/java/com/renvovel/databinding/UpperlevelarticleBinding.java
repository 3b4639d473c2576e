/*
 * Gives typed access to the upperlevelarticle layout: a LinearLayout root with text, image and
 * WebView children, a container and four image buttons. Both inflate overloads end in bind, which
 * looks the eleven children up in field order. bind returns a holder only when all of them are
 * found; otherwise it throws, naming the first missing id. The root stays private and is reached
 * only through getRoot().
 */
package com.renvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovel.R;

public final class UpperlevelarticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editorDate;

  @NonNull
  public final TextView editorUperlevel;

  @NonNull
  public final ImageView hasVideo;

  @NonNull
  public final ImageView imageuperleve;

  @NonNull
  public final WebView mywebView;

  @NonNull
  public final LinearLayout shareContainer;

  @NonNull
  public final ImageButton shareFacebookButton;

  @NonNull
  public final ImageButton shareMoreButton;

  @NonNull
  public final ImageButton shareTwitterButton;

  @NonNull
  public final ImageButton shareWhatssapButton;

  @NonNull
  public final TextView upperTitle;

  /**
   * Private and called only by bind once each of the eleven lookups returned non-null, so every
   * public field can be used without null checks.
   */
  private UpperlevelarticleBinding(@NonNull LinearLayout rootView, @NonNull TextView editorDate,
      @NonNull TextView editorUperlevel, @NonNull ImageView hasVideo,
      @NonNull ImageView imageuperleve, @NonNull WebView mywebView,
      @NonNull LinearLayout shareContainer, @NonNull ImageButton shareFacebookButton,
      @NonNull ImageButton shareMoreButton, @NonNull ImageButton shareTwitterButton,
      @NonNull ImageButton shareWhatssapButton, @NonNull TextView upperTitle) {
    this.rootView = rootView;
    this.editorDate = editorDate;
    this.editorUperlevel = editorUperlevel;
    this.hasVideo = hasVideo;
    this.imageuperleve = imageuperleve;
    this.mywebView = mywebView;
    this.shareContainer = shareContainer;
    this.shareFacebookButton = shareFacebookButton;
    this.shareMoreButton = shareMoreButton;
    this.shareTwitterButton = shareTwitterButton;
    this.shareWhatssapButton = shareWhatssapButton;
    this.upperTitle = upperTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpperlevelarticleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container, and nothing
    // attaches it; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpperlevelarticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. A non-null parent only lends layout params during
    // inflation, and the addView below does the attaching, which requires parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.upperlevelarticle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpperlevelarticleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Layout ids with underscores, such as editor_date, are bound to camel-case fields, but the
      // same R.id value is used both for the lookup and for the failure report.
      TextView editorDate = ViewBindings.findChildViewById(rootView, R.id.editor_date);
      if (editorDate == null) {
        id = R.id.editor_date;
        break missingId;
      }

      TextView editorUperlevel = ViewBindings.findChildViewById(rootView, R.id.editor_uperlevel);
      if (editorUperlevel == null) {
        id = R.id.editor_uperlevel;
        break missingId;
      }

      ImageView hasVideo = ViewBindings.findChildViewById(rootView, R.id.hasVideo);
      if (hasVideo == null) {
        id = R.id.hasVideo;
        break missingId;
      }

      ImageView imageuperleve = ViewBindings.findChildViewById(rootView, R.id.imageuperleve);
      if (imageuperleve == null) {
        id = R.id.imageuperleve;
        break missingId;
      }

      // Example: if the first four lookups succeed and mywebView is absent, id is R.id.mywebView,
      // the six remaining lookups are skipped and the exception names mywebView's resource.
      WebView mywebView = ViewBindings.findChildViewById(rootView, R.id.mywebView);
      if (mywebView == null) {
        id = R.id.mywebView;
        break missingId;
      }

      LinearLayout shareContainer = ViewBindings.findChildViewById(rootView, R.id.shareContainer);
      if (shareContainer == null) {
        id = R.id.shareContainer;
        break missingId;
      }

      ImageButton shareFacebookButton = ViewBindings.findChildViewById(rootView, R.id.shareFacebookButton);
      if (shareFacebookButton == null) {
        id = R.id.shareFacebookButton;
        break missingId;
      }

      ImageButton shareMoreButton = ViewBindings.findChildViewById(rootView, R.id.shareMoreButton);
      if (shareMoreButton == null) {
        id = R.id.shareMoreButton;
        break missingId;
      }

      ImageButton shareTwitterButton = ViewBindings.findChildViewById(rootView, R.id.shareTwitterButton);
      if (shareTwitterButton == null) {
        id = R.id.shareTwitterButton;
        break missingId;
      }

      ImageButton shareWhatssapButton = ViewBindings.findChildViewById(rootView, R.id.shareWhatssapButton);
      if (shareWhatssapButton == null) {
        id = R.id.shareWhatssapButton;
        break missingId;
      }

      // upperTitle is the last check; reaching the return below means all eleven children were
      // found.
      TextView upperTitle = ViewBindings.findChildViewById(rootView, R.id.upperTitle);
      if (upperTitle == null) {
        id = R.id.upperTitle;
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root that is not a LinearLayout, and
      // that failure is not reported by id.
      return new UpperlevelarticleBinding((LinearLayout) rootView, editorDate, editorUperlevel,
          hasVideo, imageuperleve, mywebView, shareContainer, shareFacebookButton, shareMoreButton,
          shareTwitterButton, shareWhatssapButton, upperTitle);
    }
    // The stored id is turned into its resource name so the NullPointerException message
    // identifies the first view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
