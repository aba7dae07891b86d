/*
 * Butter Knife binding for BoFangActivity. It finds the eight views the activity uses by id: the
 * top bar, cover image, seek bar, play button, both time labels, the download label and the banner
 * container. It assigns each one to the activity's package-visible fields, and unbind sets each
 * back to null.
 */
package com.garsatix.disorders.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.garsatix.disorders.R;

public class BoFangActivity_ViewBinding implements Unbinder {
  private BoFangActivity target;

  /**
   * Without an explicit root, views are searched under the activity window's decor view, so the
   * content view must already be set.
   */
  public BoFangActivity_ViewBinding(BoFangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails at once with an error naming the field if its id is missing or the view has
   * another type, so the layout must contain all eight ids; some ids differ from the field names,
   * e.g. R.id.img fills imgSong and R.id.progress fills proTime.
   */
  public BoFangActivity_ViewBinding(BoFangActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.imgSong = Utils.findRequiredViewAsType(source, R.id.img, "field 'imgSong'", ImageView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekBar'", SeekBar.class);
    target.playOrPause = Utils.findRequiredViewAsType(source, R.id.playorpause, "field 'playOrPause'", ImageButton.class);
    target.proTime = Utils.findRequiredViewAsType(source, R.id.progress, "field 'proTime'", TextView.class);
    target.totalTime = Utils.findRequiredViewAsType(source, R.id.total, "field 'totalTime'", TextView.class);
    target.xiazai = Utils.findRequiredViewAsType(source, R.id.xiazai, "field 'xiazai'", TextView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BoFangActivity target = this.target;
    // unbind works only once: the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.imgSong = null;
    target.seekBar = null;
    target.playOrPause = null;
    target.proTime = null;
    target.totalTime = null;
    target.xiazai = null;
    target.bannerView = null;
  }
}
