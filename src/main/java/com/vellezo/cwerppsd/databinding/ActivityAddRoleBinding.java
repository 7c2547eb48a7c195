/*
 * Gives typed access to the views of the activity_add_role layout. Either inflate overload builds
 * the tree and passes its root to bind. bind looks up 17 ids beneath that root in a fixed order
 * and hands them, with the root, to the private constructor. If any lookup comes back null, bind
 * throws instead, so a returned instance has every field set. All fields are final, so each
 * instance stays tied to the one tree it was built from.
 */
package com.vellezo.cwerppsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellezo.cwerppsd.R;

/**
 * Binding for activity_add_role, the create/edit role form.
 */
public final class ActivityAddRoleBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It is the exact view bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is assigned once in the constructor, and bind never passes null for
   * any of them, so callers can use them without null checks.
   */
  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final LinearLayout characterLayout;

  @NonNull
  public final ConstraintLayout constraintlayout;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etInfo;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPrologue;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final LinearLayout llMan;

  @NonNull
  public final LinearLayout llReturn;

  @NonNull
  public final LinearLayout llWoman;

  @NonNull
  public final RelativeLayout titleRoot;

  @NonNull
  public final TextView tvCharacter;

  @NonNull
  public final TextView tvMan;

  @NonNull
  public final TextView tvTitleCenter;

  @NonNull
  public final TextView tvWoman;

  /**
   * Private, so the only way to get an instance is bind. It stores its arguments and checks
   * nothing itself.
   */
  private ActivityAddRoleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull LinearLayout characterLayout, @NonNull ConstraintLayout constraintlayout,
      @NonNull EditText etContent, @NonNull EditText etInfo, @NonNull EditText etName,
      @NonNull EditText etPrologue, @NonNull ImageView ivReturn, @NonNull LinearLayout llConfirm,
      @NonNull LinearLayout llMan, @NonNull LinearLayout llReturn, @NonNull LinearLayout llWoman,
      @NonNull RelativeLayout titleRoot, @NonNull TextView tvCharacter, @NonNull TextView tvMan,
      @NonNull TextView tvTitleCenter, @NonNull TextView tvWoman) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.characterLayout = characterLayout;
    this.constraintlayout = constraintlayout;
    this.etContent = etContent;
    this.etInfo = etInfo;
    this.etName = etName;
    this.etPrologue = etPrologue;
    this.ivReturn = ivReturn;
    this.llConfirm = llConfirm;
    this.llMan = llMan;
    this.llReturn = llReturn;
    this.llWoman = llWoman;
    this.titleRoot = titleRoot;
    this.tvCharacter = tvCharacter;
    this.tvMan = tvMan;
    this.tvTitleCenter = tvTitleCenter;
    this.tvWoman = tvWoman;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers that need the layout type
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is detached and the caller must put getRoot()
   * into a hierarchy itself.
   */
  @NonNull
  public static ActivityAddRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false. With true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityAddRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching. With true, LayoutInflater.inflate returns
    // parent rather than the layout's own root, and bind would then search and cast the wrong
    // view. parent is still passed so that the root's layout parameters are built for that parent
    // type.
    View root = inflater.inflate(R.layout.activity_add_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order of the fields. The first absent id ends the search, so only that id
   * is reported even when several views are missing.
   */
  @NonNull
  public static ActivityAddRoleBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so after a break it still holds the id that returned
    // null.
    int id;
    // A labeled block stands in for nested ifs: every break skips the return and lands on the
    // throw below.
    missingId: {
      id = R.id.adLayout;
      // findChildViewById searches rootView's descendants and returns null when none has the id.
      // The assignment to LinearLayout adds a cast, so a view of another type under this id throws
      // ClassCastException rather than breaking.
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.characterLayout;
      LinearLayout characterLayout = ViewBindings.findChildViewById(rootView, id);
      if (characterLayout == null) {
        break missingId;
      }

      id = R.id.constraintlayout;
      ConstraintLayout constraintlayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayout == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.etInfo;
      EditText etInfo = ViewBindings.findChildViewById(rootView, id);
      if (etInfo == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPrologue;
      EditText etPrologue = ViewBindings.findChildViewById(rootView, id);
      if (etPrologue == null) {
        break missingId;
      }

      id = R.id.ivReturn;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.llConfirm;
      LinearLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.llMan;
      LinearLayout llMan = ViewBindings.findChildViewById(rootView, id);
      if (llMan == null) {
        break missingId;
      }

      id = R.id.llReturn;
      LinearLayout llReturn = ViewBindings.findChildViewById(rootView, id);
      if (llReturn == null) {
        break missingId;
      }

      id = R.id.llWoman;
      LinearLayout llWoman = ViewBindings.findChildViewById(rootView, id);
      if (llWoman == null) {
        break missingId;
      }

      id = R.id.titleRoot;
      RelativeLayout titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.tvCharacter;
      TextView tvCharacter = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacter == null) {
        break missingId;
      }

      id = R.id.tvMan;
      TextView tvMan = ViewBindings.findChildViewById(rootView, id);
      if (tvMan == null) {
        break missingId;
      }

      id = R.id.tvTitleCenter;
      TextView tvTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCenter == null) {
        break missingId;
      }

      id = R.id.tvWoman;
      TextView tvWoman = ViewBindings.findChildViewById(rootView, id);
      if (tvWoman == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout. Any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new ActivityAddRoleBinding((LinearLayout) rootView, adLayout, characterLayout,
          constraintlayout, etContent, etInfo, etName, etPrologue, ivReturn, llConfirm, llMan,
          llReturn, llWoman, titleRoot, tvCharacter, tvMan, tvTitleCenter, tvWoman);
    }
    // Reached only through a break. For example, if etInfo is absent but the four ids before it
    // are found, id is R.id.etInfo. getResourceName then gives a name of the form
    // package:id/etInfo for the message. The local variable may share the label's name because
    // Java keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
