/*
 * Shows a centered, untitled pop-up that displays one locally stored image with pinch-zoom.
 * onCreateDialog builds the window, binds the PhotoView through ButterKnife, attaches the zoom
 * handler and, when arguments are present, loads the named file from the dajian folder on external
 * storage with Glide. onDestroyView releases the binding.
 */
package com.bratenor.www.dajian.fragment.dialogFragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bratenor.www.dajian.R;

import java.io.File;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoDialog extends DialogFragment {


    private Dialog dialog;

    @BindView(R.id.photo_view)
    PhotoView photoView;

    /**
     * Set by ButterKnife.bind in onCreateDialog and released in onDestroyView, so onDestroyView
     * relies on onCreateDialog having run first.
     */
    private Unbinder bind;
    private PhotoViewAttacher photoViewAttacher;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(),R.style.MyQueryDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.photo_dialog);
        dialog.setCanceledOnTouchOutside(true);

        // With WRAP_CONTENT on both sides and centre gravity, the window is sized to the image
        // rather than the screen.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        // Binding must come before the PhotoViewAttacher below, because photoView is only filled
        // in here from the dialog's content view.
        bind = ButterKnife.bind(this, dialog);

        Bundle bundle = getArguments();
        photoViewAttacher = new PhotoViewAttacher(photoView);
        photoViewAttacher.update();

        if(bundle!=null){
         String path  = bundle.getString("filename");

            // The "filename" argument is a path relative to the dajian folder at the external
            // storage root, e.g. "a.jpg" becomes <storage root>/dajian/a.jpg.
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/dajian/"+path);

            RequestOptions options = new RequestOptions();
                options.error(R.mipmap.nodata_pic);
            // A missing file leaves the view empty; the nodata_pic error image only appears when
            // Glide fails on a file that does exist.
            if (file.exists()){
                Glide.with(this)
                        .load(file)
                        .apply(options)
                        .into(photoView);
            }

        }

        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
          bind.unbind();

    }
}
