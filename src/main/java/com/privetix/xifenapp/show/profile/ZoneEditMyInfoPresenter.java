/*
 * Drives the edit-my-info screen. present inflates a rows view with three clickable rows, wires
 * pull-to-refresh and one status-layout child to loadZoneInfo, registers on the event bus and
 * starts the first load. The load's callback binds the result and puts the rows view into the
 * scroll view. Row clicks open an avatar-source dialog, or start the nickname and password screens
 * in UTFragmentActivity through hostFragment. Camera and album results go on to
 * ClipPictureFragment. The rows view is only added to the scroll view after a successful load, so
 * userZoneInfo is already set whenever a row can be clicked.
 */
package com.privetix.xifenapp.show.profile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetix.aipaibase.account.domain.entity.UserZoneInfo;
import com.privetix.aipaibase.event.ActionEvent;
import com.privetix.base.clean.show.presenter.BasePresenter;
import com.privetix.bus.BusHelper;
import com.privetix.xifenapp.R;
import com.privetix.xifenapp.app.AppComponentManager;
import com.privetix.xifenapp.show.activity.UTFragmentActivity;
import com.privetix.xifenapp.show.fragment.zone.ClipPictureFragment;
import com.privetix.xifenapp.show.fragment.zone.ZoneEditNickFragment;
import com.privetix.xifenapp.show.fragment.zone.ZoneEditPwdFragment;
import com.privetix.xifenapp.show.view.profile.ZoneEditMyInfoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

/**
 * Edit-my-info: loads the own zone (the argument is the bid) into the rows and opens the avatar,
 * nickname and password screens from them. It reloads when the name or avatar changes.
 */
public class ZoneEditMyInfoPresenter extends BasePresenter<ZoneEditMyInfoView, Object> {

    /**
     * Request codes given to startActivityForResult and matched in onActivityResult; the nickname
     * and crop screens are started with 0 instead.
     */
    static final int REQUEST_CAMERA = 1;
    static final int REQUEST_PICTURE = 2;
    static final int REQUEST_PASSWORD = 3;

    @Inject
    Activity activity;
    /**
     * Written by ZoneEditMyInfoCallback on every successful load and read when the nickname row is
     * clicked.
     */
    UserZoneInfo userZoneInfo;
    /**
     * Rows view inflated once in present and moved back into the scroll view after every
     * successful load.
     */
    View contentView;
    /**
     * Set from the loaded info and from the password screen's result; it chooses the password
     * row's text and is passed to the password screen.
     */
    private boolean hasPassword;

    @Inject
    public ZoneEditMyInfoPresenter() {
    }

    @Override
    public void present() {
        // Inflated with a null parent, so the view stays detached until the callback adds it to
        // the scroll view.
        contentView = LayoutInflater.from(activity).inflate(R.layout.zone_edit_my_info_rows, null);
        for (int id : new int[]{R.id.zone_edit_avatar_row, R.id.zone_edit_nick_row, R.id.zone_edit_pwd_row}) {
            // All three rows share one listener type, and onRowClick tells them apart by view id.
            contentView.findViewById(id).setOnClickListener(ZoneEditRowClickListener.create(this));
        }
        getView().getRefreshScrollView().setOnRefreshListener(view -> loadZoneInfo());
        // The status layout's child at index 2 reloads on click; which view that is depends on the
        // layout's child order.
        getView().getStatusLayout().getChildAt(2).setOnClickListener(view -> loadZoneInfo());
        BusHelper.register(this);
        loadZoneInfo();
    }

    void loadZoneInfo() {
        // Every load first shows the loading state; the callback then hides it on success or shows
        // the empty or error state.
        getView().getStatusLayout().showLoading();
        // getArguments must hold the bid as a String, or this cast throws.
        AppComponentManager.getComponent().getZoneInteractor().getZoneInfo((String) getArguments(), true,
                new ZoneEditMyInfoCallback(this));
    }

    public void onEvent(ActionEvent event) {
        // Only these two action strings reload; any other event is ignored. Each reload shows the
        // loading state again.
        if ("updata_name".equals(event.getAction()) || "updata_avatar".equals(event.getAction())) {
            loadZoneInfo();
        }
    }

    void bindZoneInfo(UserZoneInfo info) {
        // hasPassword is captured here so that updateViews, which the callback calls right after,
        // picks the matching row text.
        hasPassword = info.hasPassword();
        ((TextView) contentView.findViewById(R.id.zone_edit_nick)).setText(info.getNickname());
        AppComponentManager.getComponent().getImageLoader().display(info.getUserPic(),
                (ImageView) contentView.findViewById(R.id.zone_edit_avatar));
    }

    /** The password row says whether a password is set or changed; a pull ends here. */
    void updateViews() {
        ((TextView) contentView.findViewById(R.id.zone_edit_pwd)).setText(hasPassword ? "修改密码" : "设置密码");
        getView().getRefreshScrollView().onRefreshComplete();
    }

    void onRowClick(View view) {
        // Any id other than the avatar and nickname rows takes the password branch; among the
        // three wired rows, that is the password row.
        if (view.getId() == R.id.zone_edit_avatar_row) {
            Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout.dialog_zone_avatar);
            dialog.findViewById(R.id.tv_avatar_camera).setOnClickListener(AvatarCameraClickListener.create(this, dialog));
            dialog.findViewById(R.id.tv_avatar_album).setOnClickListener(AvatarAlbumClickListener.create(this, dialog));
            dialog.findViewById(R.id.tv_avatar_cancel).setOnClickListener(DialogCancelListener.create(dialog));
            dialog.findViewById(R.id.avatar_dialog_root).setOnClickListener(DialogDismissListener.create(dialog));
            dialog.show();
        } else if (view.getId() == R.id.zone_edit_nick_row) {
            Bundle args = new Bundle();
            args.putString("nick_name", userZoneInfo.getNickname());
            args.putInt("userType", userZoneInfo.getUserType());
            // Started with request code 0, which onActivityResult never matches, so this screen's
            // result is not handled here.
            open(ZoneEditNickFragment.class.getName(), args, 0);
        } else {
            Bundle args = new Bundle();
            args.putBoolean("key_has_reset", hasPassword);
            // The current hasPassword goes along as key_has_reset, and REQUEST_PASSWORD lets
            // onActivityResult take the new state back.
            open(ZoneEditPwdFragment.class.getName(), args, REQUEST_PASSWORD);
        }
    }

    private void open(String fragment, Bundle args, int requestCode) {
        // Starting from hostFragment delivers the result to that fragment's onActivityResult, with
        // the requestCode given here.
        hostFragment.startActivityForResult(new Intent(activity, UTFragmentActivity.class)
                .putExtra(UTFragmentActivity.EXTRA_FRAGMENT, fragment)
                .putExtra(UTFragmentActivity.EXTRA_ARGS, args), requestCode);
    }

    /** "拍照": a photo from the camera. */
    void onAvatarCameraClick(Dialog dialog, View view) {
        dialog.dismiss();
        // The intent sets no output location, so the camera returns its picture as a bitmap in the
        // result's "data" extra, which onActivityResult reads.
        hostFragment.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    /** "从相册选择": a picture from the phone. */
    void onAvatarAlbumClick(Dialog dialog, View view) {
        dialog.dismiss();
        hostFragment.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICTURE);
    }

    static void onDialogCancelClick(Dialog dialog, View view) {
        // Cancel also runs the dialog's cancel listener before dismissing it; onDialogDismissClick
        // only dismisses.
        dialog.cancel();
    }

    static void onDialogDismissClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /** A picked picture or photo goes to the crop screen; a set password changes the row. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A 220 result reads isResetPassword and keeps the old value if the extra is missing; for
        // example, hasPassword false with the extra true switches the row text to "修改密码".
        if (requestCode == REQUEST_PASSWORD && resultCode == 220) {
            hasPassword = data.getBooleanExtra("isResetPassword", hasPassword);
            updateViews();
        } else if (requestCode == REQUEST_PICTURE && resultCode == Activity.RESULT_OK) {
            clip(data.getData());
        } else if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            // The photo always goes to the same cache file, so each camera result overwrites the
            // previous one before the crop screen gets its file Uri.
            File photo = new File(activity.getCacheDir(), "avatar_photo.jpg");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                ((Bitmap) data.getParcelableExtra("data")).compress(Bitmap.CompressFormat.JPEG, 100, out);
                // If the file cannot be opened, the exception skips clip and only its stack trace
                // is printed; the stream is closed when the try block ends.
                clip(Uri.fromFile(photo));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void clip(Uri picture) {
        Bundle args = new Bundle();
        args.putParcelable("uri", picture);
        // The crop screen is also started with request code 0, so its result is not handled here.
        open(ClipPictureFragment.class.getName(), args, 0);
    }

    @Override
    public void destroy() {
        super.destroy();
        // After unregistering, bus events no longer reach onEvent and no further reloads start.
        BusHelper.unregister(this);
    }
}
