/*
 * Gives typed access to the payment result text of the journey payment screen. inflate builds the
 * view tree and hands it to bind. bind requires the result text view to be present and otherwise
 * throws a NullPointerException naming its id.
 */
package com.cytavex.android.obiletpartnerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.core.util.widget.CytavexTextView;

/**
 * Binding for the fragment_bus_journey_payment layout, written by hand in the style of the generated bindings.
 */
public final class FragmentBusJourneyPaymentBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the layout must start with one.
   */
  private final FrameLayout rootView;

  public final CytavexTextView paymentResultTextView;

  private FragmentBusJourneyPaymentBinding(FrameLayout rootView, CytavexTextView paymentResultTextView) {
    this.rootView = rootView;
    this.paymentResultTextView = paymentResultTextView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentBusJourneyPaymentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentBusJourneyPaymentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used here only to compute layout params. The root is added to parent only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_bus_journey_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBusJourneyPaymentBinding bind(View rootView) {
    int id;
    // With only one required view, reaching the code after this block always means
    // payment_result_text_view was absent.
    missingId: {
      id = R.id.payment_result_text_view;
      CytavexTextView paymentResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentResultTextView == null) {
        break missingId;
      }

      return new FragmentBusJourneyPaymentBinding((FrameLayout) rootView, paymentResultTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
