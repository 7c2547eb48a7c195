/*
 * Binds a layout with a LinearLayout root and one required TextView, exposing the text view as a
 * public final field. Callers either inflate through this class or pass an existing view to bind.
 * Either route checks for the child by its ID before construction, so a built instance never holds
 * a null child.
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

public final class AcomVellezoCwerppsdBeanZyctyh7ActivityYvgrcl11Binding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which is what callers pass to setContentView or add
   * to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextGwtekr;

  private AcomVellezoCwerppsdBeanZyctyh7ActivityYvgrcl11Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextGwtekr) {
    this.rootView = rootView;
    this.tvTextGwtekr = tvTextGwtekr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout instance on every call, as passed into the constructor.
    return rootView;
  }

  @NonNull
  public static AcomVellezoCwerppsdBeanZyctyh7ActivityYvgrcl11Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcomVellezoCwerppsdBeanZyctyh7ActivityYvgrcl11Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself; a true value would return
    // the parent and break the cast in bind.
    View root = inflater.inflate(R.layout.acom_vellezo_cwerppsd_bean_zyctyh7_activity_yvgrcl11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcomVellezoCwerppsdBeanZyctyh7ActivityYvgrcl11Binding bind(@NonNull View rootView) {
    // Leaving the block means the required view is missing.
    int id;
    missingId: {
      id = R.id.tv_text_gwtekr;
      TextView tvTextGwtekr = ViewBindings.findChildViewById(rootView, id);
      if (tvTextGwtekr == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded; rootView must also be a LinearLayout, or the cast
      // throws ClassCastException.
      return new AcomVellezoCwerppsdBeanZyctyh7ActivityYvgrcl11Binding((LinearLayout) rootView,
          tvTextGwtekr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
