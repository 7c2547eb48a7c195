/*
 * Binds the views of the activity_creation_result layout to typed fields, one of which is a nested
 * title binding. inflate builds the tree and hands its root to bind. bind looks up each required
 * child by id in a fixed order and throws on the first one that is absent. Otherwise it returns an
 * instance whose references never change. The titleRoot child is not stored as a view; it is
 * wrapped in a TitleBinding, and the title's own views are reached through that object.
 */
package com.vellezo.cwerppsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellezo.cwerppsd.R;
import com.ly.tool.databinding.TitleBinding;

public final class ActivityCreationResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final ConstraintLayout constraintlayout;

  @NonNull
  public final LinearLayout copy;

  @NonNull
  public final LinearLayout llLoad;

  @NonNull
  public final LinearLayout llReset;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final ScrollView svResult;

  /**
   * A binding object built from the titleRoot child, not the child view itself.
   */
  @NonNull
  public final TitleBinding titleRoot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSendData;

  @NonNull
  public final TextView tvTime;

  /**
   * Called only from bind, once every lookup has passed and the title binding exists.
   */
  private ActivityCreationResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adLayout, @NonNull ConstraintLayout constraintlayout,
      @NonNull LinearLayout copy, @NonNull LinearLayout llLoad, @NonNull LinearLayout llReset,
      @NonNull LinearLayout llResult, @NonNull LinearLayout share, @NonNull ScrollView svResult,
      @NonNull TitleBinding titleRoot, @NonNull TextView tvContent, @NonNull TextView tvSendData,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.constraintlayout = constraintlayout;
    this.copy = copy;
    this.llLoad = llLoad;
    this.llReset = llReset;
    this.llResult = llResult;
    this.share = share;
    this.svResult = svResult;
    this.titleRoot = titleRoot;
    this.tvContent = tvContent;
    this.tvSendData = tvSendData;
    this.tvTime = tvTime;
  }

  /**
   * Returns the LinearLayout that bind cast from its argument.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreationResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since it is dereferenced to add the
   * root.
   */
  @NonNull
  public static ActivityCreationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root instead of the parent; attaching is done
    // by hand just below.
    View root = inflater.inflate(R.layout.activity_creation_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root, or the cast at construction throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityCreationResultBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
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

      id = R.id.copy;
      LinearLayout copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.llLoad;
      LinearLayout llLoad = ViewBindings.findChildViewById(rootView, id);
      if (llLoad == null) {
        break missingId;
      }

      id = R.id.llReset;
      LinearLayout llReset = ViewBindings.findChildViewById(rootView, id);
      if (llReset == null) {
        break missingId;
      }

      id = R.id.llResult;
      LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.svResult;
      ScrollView svResult = ViewBindings.findChildViewById(rootView, id);
      if (svResult == null) {
        break missingId;
      }

      id = R.id.titleRoot;
      // Fetched as a plain View because it is only passed on to TitleBinding.bind, whose result is
      // what gets stored.
      View titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) {
        break missingId;
      }
      // Runs only after titleRoot was found; anything thrown inside it propagates directly and
      // skips the missing-id report below.
      TitleBinding binding_titleRoot = TitleBinding.bind(titleRoot);

      // Lookups resume after the nested bind, so a missing tvContent is reported only if the title
      // binding succeeded.
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSendData;
      TextView tvSendData = ViewBindings.findChildViewById(rootView, id);
      if (tvSendData == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only once all twelve children were found and the title binding was built.
      return new ActivityCreationResultBinding((LinearLayout) rootView, adLayout, constraintlayout,
          copy, llLoad, llReset, llResult, share, svResult, binding_titleRoot, tvContent,
          tvSendData, tvTime);
    }
    // E.g. if share is missing, id still holds R.id.share, and its resource name, ending in
    // id/share, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
