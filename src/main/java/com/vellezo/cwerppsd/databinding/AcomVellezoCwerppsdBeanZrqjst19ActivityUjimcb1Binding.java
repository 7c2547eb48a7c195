/*
 * Gives typed access to one layout's views: a LinearLayout root and a single required TextView.
 * inflate builds the view tree from the layout resource, optionally adds it to a parent, and
 * passes the root to bind. bind finds the TextView by id and builds the binding; it can also wrap
 * a view that is already inflated.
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

/**
 * ViewBinding for R.layout.acom_vellezo_cwerppsd_bean_zrqjst19_activity_ujimcb1
 */
@SuppressWarnings("all")
public final class AcomVellezoCwerppsdBeanZrqjst19ActivityUjimcb1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextSfiuif;

  /**
   * Private, so every instance comes from bind, after the TextView lookup has succeeded.
   */
  private AcomVellezoCwerppsdBeanZrqjst19ActivityUjimcb1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextSfiuif) {
    this.rootView = rootView;
    this.tvTextSfiuif = tvTextSfiuif;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcomVellezoCwerppsdBeanZrqjst19ActivityUjimcb1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcomVellezoCwerppsdBeanZrqjst19ActivityUjimcb1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the call returns the new root rather than the parent; a
    // non-null parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.acom_vellezo_cwerppsd_bean_zrqjst19_activity_ujimcb1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcomVellezoCwerppsdBeanZrqjst19ActivityUjimcb1Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw below; a successful one returns from
    // inside it.
    missingId: {
      id = R.id.tv_text_sfiuif;
      TextView tvTextSfiuif = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSfiuif == null) {
        break missingId;
      }

      return new AcomVellezoCwerppsdBeanZrqjst19ActivityUjimcb1Binding((LinearLayout) rootView,
          tvTextSfiuif);
    }
    // Turns the numeric id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
