/*
 * Fills SettingFragment's topBar field and puts a debounced click listener on each of the
 * feedback, rule1 and rule0 views, each forwarding the clicked view to viewClick. unbind clears
 * the field and all three listeners and may run only once.
 */
package com.garsatix.disorders.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.garsatix.disorders.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  /**
   * These three view fields exist only so unbind can detach their listeners; the fragment keeps no
   * field for them.
   */
  private View feedbackView;

  private View ruleView1;

  private View ruleView0;

  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    // The message names the method because no field is bound to this view; it appears in the
    // exception if the view is missing.
    view = Utils.findRequiredView(source, R.id.feedback, "method 'viewClick'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets viewClick tell the three views apart by id.
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rule1, "method 'viewClick'");
    ruleView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rule0, "method 'viewClick'");
    ruleView0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // Throws on a second call, since target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;

    // Clearing each listener drops its captured reference to the fragment.
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    ruleView1.setOnClickListener(null);
    ruleView1 = null;
    ruleView0.setOnClickListener(null);
    ruleView0 = null;
  }
}
