/*
 * Gives typed access to activity_main: a FrameLayout container and two TextViews. inflate creates
 * the tree and passes it to bind. bind looks up the three ids in order and either builds the
 * object through the private constructor or throws, naming the first id not found.
 */
package com.vellezo.cwerppsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellezo.cwerppsd.R;

/**
 * Typed handles to the views with ids in activity_main.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the container view is held here. This class places nothing inside it.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TextView tvTabHome;

  @NonNull
  public final TextView tvTabMine;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull TextView tvTabHome, @NonNull TextView tvTabMine) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.tvTabHome = tvTabHome;
    this.tvTabMine = tvTabMine;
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
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false and attaches by hand afterwards, so the root handed to bind is
   * the layout's own top view, not parent. attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id naming the view that returned null.
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.tvTabHome;
      TextView tvTabHome = ViewBindings.findChildViewById(rootView, id);
      if (tvTabHome == null) {
        break missingId;
      }

      id = R.id.tvTabMine;
      TextView tvTabMine = ViewBindings.findChildViewById(rootView, id);
      if (tvTabMine == null) {
        break missingId;
      }

      // Reached only when all three views were found. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, flContainer, tvTabHome, tvTabMine);
    }
    // For example, if tvTabMine is missing, id is R.id.tvTabMine, and the resource name of that id
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
