/*
 * Gives typed access to activity_share. inflate creates the tree and passes its root to bind,
 * which checks five ids in order. bind either builds the object through the private constructor or
 * throws, naming the first id it could not find. titleRoot is kept as a TitleBinding made from the
 * view under that id, while the other fields are the views themselves.
 */
package com.vellezo.cwerppsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellezo.cwerppsd.R;
import com.ly.tool.databinding.TitleBinding;

/**
 * Binding for activity_share; titleRoot is the included title layout.
 */
public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final ConstraintLayout constraintlayout;

  /**
   * A TitleBinding, not a view. bind creates it from the view found under the titleRoot id.
   */
  @NonNull
  public final TitleBinding titleRoot;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvShare;

  private ActivityShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull ConstraintLayout constraintlayout, @NonNull TitleBinding titleRoot,
      @NonNull TextView tvAppName, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.constraintlayout = constraintlayout;
    this.titleRoot = titleRoot;
    this.tvAppName = tvAppName;
    this.tvShare = tvShare;
  }

  /**
   * Returns the root view bind received, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the view to parent only on request, so the returned
   * root is the layout's top view. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adLayout;
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.constraintlayout;
      ConstraintLayout constraintlayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayout == null) {
        break missingId;
      }

      id = R.id.titleRoot;
      // Looked up as a plain View, since it is only passed to TitleBinding.bind.
      View titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) {
        break missingId;
      }
      // Runs only after the null check, so TitleBinding.bind never gets null. It runs before
      // tvAppName and tvShare are looked up.
      TitleBinding binding_titleRoot = TitleBinding.bind(titleRoot);

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityShareBinding((LinearLayout) rootView, adLayout, constraintlayout,
          binding_titleRoot, tvAppName, tvShare);
    }
    // For example, with tvShare absent and the four earlier ids found, id is R.id.tvShare, and its
    // resource name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
