/*
 * Connects Tab2Frament's topbar, rv and recordButton fields to views found in the inflated layout,
 * and sends record button clicks to the fragment's onClick. The view lookups fail if a required id
 * is missing or has the wrong type. unbind nulls those fields and removes the listener, and it can
 * succeed only once per binding.
 */
package com.garsatix.disorders.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.garsatix.disorders.R;

public class Tab2Frament_ViewBinding implements Unbinder {
  private Tab2Frament target;

  /**
   * Kept separately so unbind can still remove the click listener after target.recordButton has
   * been nulled.
   */
  private View recordButtonView;

  @UiThread
  public Tab2Frament_ViewBinding(final Tab2Frament target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // Looked up once and then cast, because the same view serves both as the field and as the
    // click listener's host.
    view = Utils.findRequiredView(source, R.id.qib1qib1, "field 'recordButton' and method 'onClick'");
    target.recordButton = Utils.castView(view, R.id.qib1qib1, "field 'recordButton'", QMUIAlphaImageButton.class);
    recordButtonView = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before calling doClick, so a
    // double tap does not start two ad flows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Tab2Frament target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.rv = null;
    target.recordButton = null;

    recordButtonView.setOnClickListener(null);
    recordButtonView = null;
  }
}
