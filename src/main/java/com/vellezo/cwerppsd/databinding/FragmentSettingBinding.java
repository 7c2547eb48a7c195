/*
 * Gives typed access to fragment_setting, whose root is a ScrollView rather than a LinearLayout.
 * Either inflate overload creates the tree and passes the root to bind. bind looks up 15 ids in a
 * fixed order and passes them, with the root, to the private constructor. All fields are final and
 * set only there, so a returned instance stays tied to the one tree it was bound from.
 */
package com.vellezo.cwerppsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellezo.cwerppsd.R;

/**
 * Binding for fragment_setting. bind fills every view or throws, naming the first absent id.
 */
public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Typed ScrollView, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivHead;

  /**
   * Declared as a TextView, so the layout's view under this id must be a TextView or subclass; any
   * other type throws ClassCastException in bind.
   */
  @NonNull
  public final TextView ivPayVip;

  @NonNull
  public final ImageView ivVipHead;

  @NonNull
  public final LinearLayout llDeleteAccount;

  /**
   * The nine llSetting fields are looked up and stored in numeric order, one to nine.
   */
  @NonNull
  public final LinearLayout llSetting1;

  @NonNull
  public final LinearLayout llSetting2;

  @NonNull
  public final LinearLayout llSetting3;

  @NonNull
  public final LinearLayout llSetting4;

  @NonNull
  public final LinearLayout llSetting5;

  @NonNull
  public final LinearLayout llSetting6;

  @NonNull
  public final LinearLayout llSetting7;

  @NonNull
  public final LinearLayout llSetting8;

  @NonNull
  public final LinearLayout llSetting9;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private, so instances come only from bind, which passes no null argument.
   */
  private FragmentSettingBinding(@NonNull ScrollView rootView, @NonNull ImageView ivHead,
      @NonNull TextView ivPayVip, @NonNull ImageView ivVipHead,
      @NonNull LinearLayout llDeleteAccount, @NonNull LinearLayout llSetting1,
      @NonNull LinearLayout llSetting2, @NonNull LinearLayout llSetting3,
      @NonNull LinearLayout llSetting4, @NonNull LinearLayout llSetting5,
      @NonNull LinearLayout llSetting6, @NonNull LinearLayout llSetting7,
      @NonNull LinearLayout llSetting8, @NonNull LinearLayout llSetting9, @NonNull TextView tvExit,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivPayVip = ivPayVip;
    this.ivVipHead = ivVipHead;
    this.llDeleteAccount = llDeleteAccount;
    this.llSetting1 = llSetting1;
    this.llSetting2 = llSetting2;
    this.llSetting3 = llSetting3;
    this.llSetting4 = llSetting4;
    this.llSetting5 = llSetting5;
    this.llSetting6 = llSetting6;
    this.llSetting7 = llSetting7;
    this.llSetting8 = llSetting8;
    this.llSetting9 = llSetting9;
    this.tvExit = tvExit;
    this.tvUsername = tvUsername;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView, so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is detached and its layout parameters are not built for any
   * container.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because true would make inflate return parent.
    // bind would then cast parent to ScrollView. parent is still passed so the root gets matching
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id that came back null.
    int id;
    // Every break in this labeled block skips the return and falls through to the throw.
    missingId: {
      id = R.id.ivHead;
      // findChildViewById searches rootView's descendants and returns null when no view there has
      // the id.
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivPayVip;
      TextView ivPayVip = ViewBindings.findChildViewById(rootView, id);
      if (ivPayVip == null) {
        break missingId;
      }

      id = R.id.ivVipHead;
      ImageView ivVipHead = ViewBindings.findChildViewById(rootView, id);
      if (ivVipHead == null) {
        break missingId;
      }

      id = R.id.llDeleteAccount;
      LinearLayout llDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteAccount == null) {
        break missingId;
      }

      id = R.id.llSetting1;
      LinearLayout llSetting1 = ViewBindings.findChildViewById(rootView, id);
      if (llSetting1 == null) {
        break missingId;
      }

      id = R.id.llSetting2;
      LinearLayout llSetting2 = ViewBindings.findChildViewById(rootView, id);
      if (llSetting2 == null) {
        break missingId;
      }

      id = R.id.llSetting3;
      LinearLayout llSetting3 = ViewBindings.findChildViewById(rootView, id);
      if (llSetting3 == null) {
        break missingId;
      }

      id = R.id.llSetting4;
      LinearLayout llSetting4 = ViewBindings.findChildViewById(rootView, id);
      if (llSetting4 == null) {
        break missingId;
      }

      id = R.id.llSetting5;
      LinearLayout llSetting5 = ViewBindings.findChildViewById(rootView, id);
      if (llSetting5 == null) {
        break missingId;
      }

      id = R.id.llSetting6;
      LinearLayout llSetting6 = ViewBindings.findChildViewById(rootView, id);
      if (llSetting6 == null) {
        break missingId;
      }

      id = R.id.llSetting7;
      LinearLayout llSetting7 = ViewBindings.findChildViewById(rootView, id);
      if (llSetting7 == null) {
        break missingId;
      }

      id = R.id.llSetting8;
      LinearLayout llSetting8 = ViewBindings.findChildViewById(rootView, id);
      if (llSetting8 == null) {
        break missingId;
      }

      id = R.id.llSetting9;
      LinearLayout llSetting9 = ViewBindings.findChildViewById(rootView, id);
      if (llSetting9 == null) {
        break missingId;
      }

      id = R.id.tvExit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only when all 15 lookups succeeded. The cast throws ClassCastException if the root
      // is not a ScrollView, unlike the other layouts whose roots are LinearLayouts.
      return new FragmentSettingBinding((ScrollView) rootView, ivHead, ivPayVip, ivVipHead,
          llDeleteAccount, llSetting1, llSetting2, llSetting3, llSetting4, llSetting5, llSetting6,
          llSetting7, llSetting8, llSetting9, tvExit, tvUsername);
    }
    // For example, if llSetting4 is missing while the seven ids before it are found, id is
    // R.id.llSetting4. getResourceName then gives a package:id/llSetting4 name for the message,
    // and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
