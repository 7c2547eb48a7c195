/*
 * Wraps one layout whose root is a LinearLayout holding a single required TextView, and gives
 * typed access to both. Both inflate overloads end in bind. bind finds the TextView by ID under
 * the root and either builds the holder or throws. Both references are final, so a binding keeps
 * the pair that bind found.
 */
package com.vellezo.cwerppsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellezo.cwerppsd.R;

public final class AcomVellezoCwerppsdBeanZyctyh7ActivityXekgxs18Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextMgnleh;

  private AcomVellezoCwerppsdBeanZyctyh7ActivityXekgxs18Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextMgnleh) {
    this.rootView = rootView;
    this.tvTextMgnleh = tvTextMgnleh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcomVellezoCwerppsdBeanZyctyh7ActivityXekgxs18Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcomVellezoCwerppsdBeanZyctyh7ActivityXekgxs18Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout parameters. It also
    // keeps root as the layout's own view rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.acom_vellezo_cwerppsd_bean_zyctyh7_activity_xekgxs18, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcomVellezoCwerppsdBeanZyctyh7ActivityXekgxs18Binding bind(@NonNull View rootView) {
    // Leaving the block means the required view is missing.
    int id;
    missingId: {
      // The ID is stored before the lookup so that the code after the block can name the missing
      // view.
      id = R.id.tv_text_mgnleh;
      TextView tvTextMgnleh = ViewBindings.findChildViewById(rootView, id);
      if (tvTextMgnleh == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new AcomVellezoCwerppsdBeanZyctyh7ActivityXekgxs18Binding((LinearLayout) rootView,
          tvTextMgnleh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
