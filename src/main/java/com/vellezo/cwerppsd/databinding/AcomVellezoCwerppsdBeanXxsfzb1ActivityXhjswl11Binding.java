/*
 * Gives typed access to an inflated layout whose root is a LinearLayout holding one required
 * TextView. Both inflate overloads end in bind, and bind checks that the child exists, so every
 * instance holds non-null views.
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

public final class AcomVellezoCwerppsdBeanXxsfzb1ActivityXhjswl11Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextDgptsm;

  private AcomVellezoCwerppsdBeanXxsfzb1ActivityXhjswl11Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextDgptsm) {
    this.rootView = rootView;
    this.tvTextDgptsm = tvTextDgptsm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcomVellezoCwerppsdBeanXxsfzb1ActivityXhjswl11Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcomVellezoCwerppsdBeanXxsfzb1ActivityXhjswl11Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root instead of the parent, so bind gets the
    // layout root. The parent still supplies layout params, and attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.acom_vellezo_cwerppsd_bean_xxsfzb1_activity_xhjswl11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcomVellezoCwerppsdBeanXxsfzb1ActivityXhjswl11Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this labeled block to the shared error path. Reaching the end
    // of the block means the view was missing.
    missingId: {
      id = R.id.tv_text_dgptsm;
      TextView tvTextDgptsm = ViewBindings.findChildViewById(rootView, id);
      if (tvTextDgptsm == null) {
        break missingId;
      }

      // The cast expects the root to be a LinearLayout; any other view type throws
      // ClassCastException.
      return new AcomVellezoCwerppsdBeanXxsfzb1ActivityXhjswl11Binding((LinearLayout) rootView,
          tvTextDgptsm);
    }
    // The numeric ID is turned into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
