/*
 * Binds the views of the activity_history_details layout to typed fields. The inflate methods
 * build the tree from that layout and give its root to bind. bind finds ten required children by
 * id in a fixed order and returns an instance holding them all. If any child is absent, bind
 * throws a NullPointerException that names the first missing id. Instances are built only through
 * bind, and their references do not change afterwards.
 */
package com.vellezo.cwerppsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellezo.cwerppsd.R;

/**
 * Holds only view references and no other state, so it can be rebuilt at any time by calling bind
 * again on the same root.
 */
public final class ActivityHistoryDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final ConstraintLayout constraintlayout;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final LinearLayout llReturn;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A RelativeLayout here, whereas the result screen's binding in this document wraps the same id
   * in a nested TitleBinding.
   */
  @NonNull
  public final RelativeLayout titleRoot;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitleCenter;

  /**
   * Private, so bind is the only path to an instance and every argument has already passed its
   * null check.
   */
  private ActivityHistoryDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adLayout, @NonNull ConstraintLayout constraintlayout,
      @NonNull ImageView ivReturn, @NonNull LinearLayout llReturn, @NonNull LinearLayout llRight,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout titleRoot,
      @NonNull TextView tvConfirm, @NonNull TextView tvRight, @NonNull TextView tvTitleCenter) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.constraintlayout = constraintlayout;
    this.ivReturn = ivReturn;
    this.llReturn = llReturn;
    this.llRight = llRight;
    this.recyclerView = recyclerView;
    this.titleRoot = titleRoot;
    this.tvConfirm = tvConfirm;
    this.tvRight = tvRight;
    this.tvTitleCenter = tvTitleCenter;
  }

  /**
   * Returns the root with the LinearLayout type that bind cast it to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, or the addView call throws.
   */
  @NonNull
  public static ActivityHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result as the inflated root rather than parent; parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_history_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root; another type fails at the cast with
   * ClassCastException.
   */
  @NonNull
  public static ActivityHistoryDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // id is reassigned before each lookup; e.g. if tvRight alone is missing, eight lookups pass
      // and the break leaves id equal to R.id.tvRight.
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

      id = R.id.ivReturn;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.llReturn;
      LinearLayout llReturn = ViewBindings.findChildViewById(rootView, id);
      if (llReturn == null) {
        break missingId;
      }

      id = R.id.llRight;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleRoot;
      RelativeLayout titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitleCenter;
      TextView tvTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCenter == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new ActivityHistoryDetailsBinding((LinearLayout) rootView, adLayout, constraintlayout,
          ivReturn, llReturn, llRight, recyclerView, titleRoot, tvConfirm, tvRight, tvTitleCenter);
    }
    // getResourceName gives the full package:type/entry name, so the message names the missing
    // view, e.g. ending in id/tvRight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
