/*
 * Binds one layout, a LinearLayout root with a single required TextView, to typed fields. Callers
 * inflate through one of the two inflate overloads or pass an existing root to bind, which
 * performs the child lookup and throws if the child is absent.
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

public final class AcomVellezoCwerppsdBeanXxsfzb1ActivityXhuqgf5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextVrkjgh;

  private AcomVellezoCwerppsdBeanXxsfzb1ActivityXhuqgf5Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextVrkjgh) {
    this.rootView = rootView;
    this.tvTextVrkjgh = tvTextVrkjgh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcomVellezoCwerppsdBeanXxsfzb1ActivityXhuqgf5Binding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcomVellezoCwerppsdBeanXxsfzb1ActivityXhuqgf5Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflated root, not the parent, comes back for binding;
    // addView below attaches it when requested.
    View root = inflater.inflate(R.layout.acom_vellezo_cwerppsd_bean_xxsfzb1_activity_xhuqgf5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcomVellezoCwerppsdBeanXxsfzb1ActivityXhuqgf5Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tv_text_vrkjgh;
      TextView tvTextVrkjgh = ViewBindings.findChildViewById(rootView, id);
      // A null result means the layout lacks this ID, and control jumps past the return to the
      // exception.
      if (tvTextVrkjgh == null) {
        break missingId;
      }

      return new AcomVellezoCwerppsdBeanXxsfzb1ActivityXhuqgf5Binding((LinearLayout) rootView,
          tvTextVrkjgh);
    }
    // Builds the error text from the resource name of whichever ID failed, held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
