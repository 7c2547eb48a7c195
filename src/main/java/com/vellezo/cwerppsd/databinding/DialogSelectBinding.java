/*
 * Gives typed access to dialog_select: a close image, a RecyclerView and two TextViews. inflate
 * builds the tree and hands its root to bind. bind looks up the four ids in order, then either
 * builds the object through the private constructor or throws a NullPointerException naming the
 * first id not found.
 */
package com.vellezo.cwerppsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellezo.cwerppsd.R;

/**
 * Binding for dialog_select, the tag picker of DialogSelect.
 */
public final class DialogSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNumber;

  /**
   * Private; only bind calls it, after checking each view for null.
   */
  private DialogSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivReturn,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvConfirm, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.ivReturn = ivReturn;
    this.recyclerView = recyclerView;
    this.tvConfirm = tvConfirm;
    this.tvNumber = tvNumber;
  }

  /**
   * Returns the view bind received, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false and attaches by hand afterwards, so the root given to bind is
   * the layout's own top view. attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static DialogSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so when several ids are missing only the first in that order
   * appears in the exception.
   */
  @NonNull
  public static DialogSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivReturn;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // A view under this id of another type makes the assignment throw ClassCastException rather
      // than break.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new DialogSelectBinding((LinearLayout) rootView, ivReturn, recyclerView, tvConfirm,
          tvNumber);
    }
    // For example, if tvNumber is the only missing view, id is R.id.tvNumber, and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
