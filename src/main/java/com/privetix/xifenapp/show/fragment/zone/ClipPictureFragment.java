/*
 * Decodes the picture at the "uri" argument once, when the view is created. An upload click crops
 * that picture with clip(), encodes it as JPEG and sends the bytes to the user manager together
 * with an AvatarUploadCallback that holds this fragment. Progress and failure appear in one reused
 * LoadingDialog through showTip. The handler is held by a FinishActivityHandler, and onDestroy
 * clears it.
 */
package com.privetix.xifenapp.show.fragment.zone;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.privetix.xifenapp.R;
import com.privetix.xifenapp.app.AppComponentManager;
import com.privetix.xifenapp.show.dialog.LoadingDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Crops the picked picture (argument "uri") to the square the frame shows, its centre, and
 * uploads it as the logged-in user's avatar. The screen closes 2 s after a successful upload.
 */
public class ClipPictureFragment extends Fragment {

    /**
     * The side length in pixels of the square avatar that gets uploaded.
     */
    static final int AVATAR_SIZE = 300;

    /**
     * Messages still pending for this handler are removed in onDestroy.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new FinishActivityHandler(this);

    private Bitmap picture;
    private View uploadButton;
    private LoadingDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_clip_picture, container, false);
        Uri uri = getArguments().getParcelable("uri");
        // Try-with-resources closes the stream. If the open or the read fails, picture stays null,
        // and upload() shows a failure instead of cropping.
        try (InputStream in = getActivity().getContentResolver().openInputStream(uri)) {
            picture = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        ((ImageView) root.findViewById(R.id.iv_clip_picture)).setImageBitmap(picture);
        uploadButton = root.findViewById(R.id.btn_clip_upload);
        uploadButton.setOnClickListener(v -> upload());
        return root;
    }

    /** The centred square of the picture, scaled to the avatar size. */
    Bitmap clip() {
        // Worked example: a 400x300 picture gives side 300 and offsets of 50 and 0, so columns 50
        // to 349 are kept. The square is then scaled to 300x300.
        int side = Math.min(picture.getWidth(), picture.getHeight());
        Bitmap square = Bitmap.createBitmap(picture, (picture.getWidth() - side) / 2,
                (picture.getHeight() - side) / 2, side, side);
        // Filtering is on, so scaling down a large square smooths the result.
        return Bitmap.createScaledBitmap(square, AVATAR_SIZE, AVATAR_SIZE, true);
    }

    private void upload() {
        if (picture == null) {
            showTip(true, 162, "上传失败！");
            return;
        }
        showTip(true, 163, " 上传中...");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // The JPEG is compressed at quality 90, and the whole image is held in memory as a byte
        // array.
        clip().compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        AppComponentManager.getComponent().getAccountManager().getUserManager()
                .uploadAvatar(jpeg.toByteArray(), new AvatarUploadCallback(this));
    }

    /** Shows the status in the loading dialog (see LoadingDialog.showStatus). */
    void showTip(boolean cancelable, int status, String message) {
        // Nothing is shown when cancelable is false, or when the activity is gone or finishing,
        // because the dialog needs a live activity.
        if (!cancelable || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The dialog is created once, so later calls only change its status and message.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.showStatus(status, message);
        loadingDialog.show();
    }

    /** The avatar is taken: no second upload while the screen closes. */
    void onAvatarUploaded() {
        // Disabling the button prevents a second upload while the screen closes.
        uploadButton.setEnabled(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending messages and callbacks are dropped, so the handler does nothing after the
        // fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
