/*
 * Connects LuyActivity's fields and clicks to views in its layout. The constructor looks up each
 * id under a source view, assigns the typed view to the matching field, and routes clicks on the
 * record, delete and save views to onViewClicked through debouncing listeners. unbind reverses
 * this by nulling the fields and click listeners, and it may run only once.
 */
package com.garsatix.disorders.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.garsatix.disorders.R;
import com.garsatix.disorders.view.AudioView;

public class LuyActivity_ViewBinding implements Unbinder {
  private LuyActivity target;

  private View imageViewCached;
  private View imagedelCached;
  private View imgsaveCached;

  @UiThread
  public LuyActivity_ViewBinding(LuyActivity target) {
    // With no root given, the search starts at the window's decor view, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuyActivity_ViewBinding(final LuyActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this id, for the failure raised
    // when the view is missing.
    view = Utils.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'onViewClicked'");
    target.imageView = Utils.castView(view, R.id.imageView, "field 'imageView'", ImageView.class);
    // Kept so unbind can remove the click listener from this exact view.
    imageViewCached = view;
    // The debouncing listener passes on a click only when another click has not just been handled,
    // so a rapid second tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imagedel, "field 'imagedel' and method 'onViewClicked'");
    target.imagedel = Utils.castView(view, R.id.imagedel, "field 'imagedel'", ImageView.class);
    imagedelCached = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    target.audioView = Utils.findRequiredViewAsType(source, R.id.audioView, "field 'audioView'", AudioView.class);
    // imgsave has no field on the activity, only the click handler, so it is found without a cast.
    view = Utils.findRequiredView(source, R.id.imgsave, "method 'onViewClicked'");
    imgsaveCached = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LuyActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.imagedel = null;
    target.topbar = null;
    target.tv_time = null;
    target.bannerView = null;
    target.audioView = null;

    imageViewCached.setOnClickListener(null);
    imageViewCached = null;
    imagedelCached.setOnClickListener(null);
    imagedelCached = null;
    imgsaveCached.setOnClickListener(null);
    imgsaveCached = null;
  }
}
