/*
 * Gives typed access to activity_algorithm_filing. inflate builds the tree and passes its root to
 * bind, which finds four ids in order. bind either passes the results to the private constructor
 * or throws, naming the first id it could not find. Unlike the plain view fields, titleRoot is
 * held as a TitleBinding, made by TitleBinding.bind from the view found under that id.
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
 * Binding for activity_algorithm_filing; titleRoot is the included title layout.
 */
public final class ActivityAlgorithmFilingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final ConstraintLayout constraintlayout;

  /**
   * Holds the TitleBinding that bind made from the view with this id, not the view itself.
   */
  @NonNull
  public final TitleBinding titleRoot;

  @NonNull
  public final TextView tvAppNo;

  private ActivityAlgorithmFilingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adLayout, @NonNull ConstraintLayout constraintlayout,
      @NonNull TitleBinding titleRoot, @NonNull TextView tvAppNo) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.constraintlayout = constraintlayout;
    this.titleRoot = titleRoot;
    this.tvAppNo = tvAppNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlgorithmFilingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; the root is added by hand afterwards, so bind gets the layout's own
   * root rather than parent. attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static ActivityAlgorithmFilingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_algorithm_filing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlgorithmFilingBinding bind(@NonNull View rootView) {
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
      // Found as a plain View, because it is only passed on to TitleBinding.bind and never stored
      // directly.
      View titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) {
        break missingId;
      }
      // Called only after the null check, so it never gets null. Anything it throws leaves bind
      // before tvAppNo is looked up.
      TitleBinding binding_titleRoot = TitleBinding.bind(titleRoot);

      id = R.id.tvAppNo;
      TextView tvAppNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAppNo == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAlgorithmFilingBinding((LinearLayout) rootView, adLayout,
          constraintlayout, binding_titleRoot, tvAppNo);
    }
    // Reached only by a break, with id still set to the failed lookup. For example, when only
    // tvAppNo is missing, id is R.id.tvAppNo and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
