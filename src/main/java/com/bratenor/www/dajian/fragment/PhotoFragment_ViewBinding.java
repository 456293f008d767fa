/*
 * Binds the photo fragment's list, progress bar, message text and message panel from its inflated
 * layout. Each lookup is required and checked against its type. unbind nulls the four fields, and
 * it may run only once.
 */
package com.bratenor.www.dajian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratenor.www.dajian.R;

public class PhotoFragment_ViewBinding implements Unbinder {
  private PhotoFragment target;

  @UiThread
  public PhotoFragment_ViewBinding(PhotoFragment target, View source) {
    this.target = target;

    target.fragmentPhotoRv = Utils.findRequiredViewAsType(source, R.id.fragment_photo_rv, "field 'fragmentPhotoRv'", RecyclerView.class);
    // The progress bar field is bound to the id fg_baseinfo_photo_pb, not to an id with a
    // photo-specific name.
    target.pb = Utils.findRequiredViewAsType(source, R.id.fg_baseinfo_photo_pb, "field 'pb'", ProgressBar.class);
    target.fgPhotoTv = Utils.findRequiredViewAsType(source, R.id.fg_photo_tv, "field 'fgPhotoTv'", TextView.class);
    target.fgPhotoRl = Utils.findRequiredViewAsType(source, R.id.fg_photo_rl, "field 'fgPhotoRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoFragment target = this.target;
    // Calling unbind twice throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentPhotoRv = null;
    target.pb = null;
    target.fgPhotoTv = null;
    target.fgPhotoRl = null;
  }
}
