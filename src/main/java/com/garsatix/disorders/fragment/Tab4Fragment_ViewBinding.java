/*
 * Connects Tab4Fragment's six view fields, the top bar, image, two text views and two lists, to
 * views found by id in the inflated layout. A missing id or wrong view type makes the lookup fail.
 * No click listeners are installed, so unbind just nulls each field once and throws on a repeat
 * call.
 */
package com.garsatix.disorders.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.garsatix.disorders.R;

public class Tab4Fragment_ViewBinding implements Unbinder {
  private Tab4Fragment target;

  @UiThread
  public Tab4Fragment_ViewBinding(Tab4Fragment target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", QMUIRadiusImageView2.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Tab4Fragment target = this.target;
    // Clearing this.target before the fields are nulled means any later unbind call hits this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.iv = null;
    target.tv1 = null;
    target.rv1 = null;
    target.tv2 = null;
    target.rv2 = null;
  }
}
