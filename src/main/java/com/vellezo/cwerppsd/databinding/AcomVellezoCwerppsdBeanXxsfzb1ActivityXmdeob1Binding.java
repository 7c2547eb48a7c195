/*
 * Holds typed references to a layout's LinearLayout root and its single required TextView.
 * Instances come only from bind, reached directly or through either inflate overload, and bind
 * refuses roots that lack the child.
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

public final class AcomVellezoCwerppsdBeanXxsfzb1ActivityXmdeob1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextHiwnlb;

  private AcomVellezoCwerppsdBeanXxsfzb1ActivityXmdeob1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextHiwnlb) {
    this.rootView = rootView;
    this.tvTextHiwnlb = tvTextHiwnlb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcomVellezoCwerppsdBeanXxsfzb1ActivityXmdeob1Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcomVellezoCwerppsdBeanXxsfzb1ActivityXmdeob1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root, which bind requires;
    // attaching is left to the explicit addView call.
    View root = inflater.inflate(R.layout.acom_vellezo_cwerppsd_bean_xxsfzb1_activity_xmdeob1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcomVellezoCwerppsdBeanXxsfzb1ActivityXmdeob1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The label lets a failed lookup skip the return and fall through to the exception.
    missingId: {
      id = R.id.tv_text_hiwnlb;
      TextView tvTextHiwnlb = ViewBindings.findChildViewById(rootView, id);
      if (tvTextHiwnlb == null) {
        break missingId;
      }

      // This cast succeeds only when the passed root is a LinearLayout.
      return new AcomVellezoCwerppsdBeanXxsfzb1ActivityXmdeob1Binding((LinearLayout) rootView,
          tvTextHiwnlb);
    }
    // The resource name of the failing ID goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
