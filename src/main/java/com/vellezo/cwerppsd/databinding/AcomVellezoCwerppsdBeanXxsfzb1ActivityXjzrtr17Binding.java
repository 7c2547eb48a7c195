/*
 * Wraps a layout made of a LinearLayout root and one TextView child in a binding with typed
 * fields. Inflating always routes through bind, which finds the child by ID, so a returned binding
 * never has a missing view.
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

public final class AcomVellezoCwerppsdBeanXxsfzb1ActivityXjzrtr17Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextLmhpeb;

  private AcomVellezoCwerppsdBeanXxsfzb1ActivityXjzrtr17Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextLmhpeb) {
    this.rootView = rootView;
    this.tvTextLmhpeb = tvTextLmhpeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcomVellezoCwerppsdBeanXxsfzb1ActivityXjzrtr17Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcomVellezoCwerppsdBeanXxsfzb1ActivityXjzrtr17Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the new view itself rather than the parent, which bind needs as
    // its root; the parent only shapes layout params.
    View root = inflater.inflate(R.layout.acom_vellezo_cwerppsd_bean_xxsfzb1_activity_xjzrtr17, parent, false);
    if (attachToParent) {
      // The root is added to the parent only after inflation, and only when the caller asked for
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcomVellezoCwerppsdBeanXxsfzb1ActivityXjzrtr17Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Only one view is looked up, so the block has one exit to the error path.
    missingId: {
      id = R.id.tv_text_lmhpeb;
      TextView tvTextLmhpeb = ViewBindings.findChildViewById(rootView, id);
      if (tvTextLmhpeb == null) {
        break missingId;
      }

      // bind needs a LinearLayout root; another view type fails this cast.
      return new AcomVellezoCwerppsdBeanXxsfzb1ActivityXjzrtr17Binding((LinearLayout) rootView,
          tvTextLmhpeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with the resource name of the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
