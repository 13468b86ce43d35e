/*
 * Builds and shows a bottom or full-screen share sheet and routes its clicks to the share helpers.
 * showShareDialog builds a share entity with UmShareHelper and wraps the caller's listener in
 * ShareResultCallback. createShareDialog then inflates the layout and applies theme, window flags,
 * animation, layout variant and width before bindShareClicks wires each view. A click passes
 * through PlatformClickListener, DialogCallback, which dismisses the sheet, and
 * ShareResultCallback, and ends in shareToPlatform, which calls UmShareHelper for each platform.
 * launchShareActivity is a separate path that opens ShareActivity with the content type encoded as
 * an int extra.
 */
package com.privetix.aipaibase.share.sheet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.privetix.aipaibase.R;
import com.privetix.aipaibase.share.constants.ShareContentType;
import com.privetix.aipaibase.share.constants.SharePlatform;
import com.privetix.aipaibase.share.constants.ShareWindowType;
import com.privetix.aipaibase.share.dialog.ShareDialogFactory;
import com.privetix.aipaibase.share.entity.BaseShareEntity;
import com.privetix.aipaibase.share.entity.UmShareEntity;
import com.privetix.aipaibase.share.listener.ShareActionListener;
import com.privetix.aipaibase.share.listener.ShareEntitySource;
import com.privetix.aipaibase.share.listener.ShareListener;
import com.privetix.aipaibase.share.view.ShareActivity;
import com.chalk.kit.util.DeviceUtils;

/**
 * 弹起分享工具类
 */
public class ShareDialogs {

    /**
     * Layout setup runs before the width is set and before clicks are bound, because
     * setupDialogLayout and bindShareClicks look up views in the inflated content; the
     * full-screen-right variant keeps the width from its layout.
     */
    private static Dialog createShareDialog(Context context, boolean isVideo, int theme, ShareWindowType windowType, ShareActionListener listener) {
        // 创建dialog
        int layoutType = isVideo ? R.layout.dialog_customview_share_video : R.layout.dialog_customview_share;
        Dialog mDialog = ShareDialogFactory.createDialog(context, R.style.exit_dialog, layoutType);
        // 设置dialog样式
        ShareDialogFactory.applyTheme(mDialog, theme);
        // Removes the dim and blur behind the window so the app stays visible around the sheet;
        // the full-screen variants get their own translucent backdrop in setupDialogLayout.
        mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND | WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        // 设置窗口动画
        mDialog.getWindow().setWindowAnimations(R.style.window_bottom_in_anim_style);
        // 触摸对话框外部取消dialog
        mDialog.setCanceledOnTouchOutside(true);

        setupDialogLayout(mDialog, windowType);
        if (windowType != ShareWindowType.FULLSCREEN_RIGHT) {
            int screenWidth = DeviceUtils.getScreenWidth(context);
            ShareDialogFactory.setDialogWidth(mDialog, screenWidth);
        }

        // DialogCallback sits between the views and the given listener, so every click closes the
        // sheet before the listener runs.
        bindShareClicks(mDialog.getWindow().getDecorView(), new DialogCallback(mDialog, listener));
        return mDialog;
    }


    /**
     * 显示分享弹窗
     *
     * @param activity                              需要分享的activity
     * @param isVideo                               是否是视频
     * @param theme                                 弹窗主题
     * @param windowType                            弹窗样式：正常-底部弹窗(ShareWindowType.NORMAL) 全屏-最底部展示(ShareWindowType.FULLSCREEN_BOTTOM) 全屏-最右侧展示(ShareWindowType.FULLSCREEN_RIGHT)
     * @param sourceContent                         被分享内容数据对象
     * @param listener                              分享回调监听对象
     */
    public static Dialog showShareDialog(Activity activity, boolean isVideo, int theme,
                                         ShareWindowType windowType, ShareEntitySource sourceContent,
                                         ShareListener listener) {
        // Argument order differs in showUmShareDialog: sourceContent comes before windowType.
        return showUmShareDialog(activity, isVideo, theme, sourceContent, windowType, listener);
    }


    /**
     * 启动分享Activity
     *
     * @param context 上下文参数，跳转用
     * @param contentType    图片分享传{@link ShareContentType#IMAGE}
     *                       视频分享传{@link ShareContentType#VIDEO}
     *                       其他类型按H5分享处理
     * @param shareParam     分享用的参数
     */
    public static void launchShareActivity(Context context, ShareContentType contentType, BaseShareEntity shareParam) {
        Intent intent = new Intent(context, ShareActivity.class);
        // A non-Activity context has no task to start in, so the platform requires
        // FLAG_ACTIVITY_NEW_TASK to launch from it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // IMAGE maps to 1, VIDEO to 2, and any other value, null included, to 3.
        intent.putExtra("share_content_type", contentType == ShareContentType.IMAGE ? 1 : contentType == ShareContentType.VIDEO ? 2 : 3);
        intent.putExtra("share_content_entity", shareParam);
        context.startActivity(intent);
    }

    private static Dialog showUmShareDialog(Activity activity, boolean isVideo, int theme, ShareEntitySource sourceContent, ShareWindowType windowType, ShareListener listener) {
        // The entity is built once, before the sheet is shown, and every platform click shares
        // that instance.
        UmShareEntity umShareEntity = UmShareHelper.createUmShareEntity(activity, sourceContent);

        ShareActionListener shareActionListener = new ShareResultCallback(listener, activity, umShareEntity);
        Dialog dialog = createShareDialog(activity, isVideo, theme, windowType, shareActionListener);
        // Shown here, so callers of showShareDialog get back a dialog that is already visible and
        // that they may dismiss.
        dialog.show();
        return dialog;
    }


    /**
     * Targets with no branch here, such as PAI_FRIEND, do nothing. The QZONE and QQ targets first
     * check that the package named in the code is installed and show a toast instead of sharing
     * when it is not.
     */
    public static void shareToPlatform(Activity activity, SharePlatform sharePlatform, UmShareEntity umShareEntity, ShareListener listener) {
        if (sharePlatform == SharePlatform.QZONE) {
            if (!DeviceUtils.isAppInstalled(activity, "com.tencent.mobileqq")) {
                Toast.makeText(activity, "请安装QQ客户端", Toast.LENGTH_SHORT).show();
            } else {
                UmShareHelper.shareToQzone(activity, umShareEntity, listener);
            }
        } else if (sharePlatform == SharePlatform.WEIXIN) {
            UmShareHelper.shareToWeixin(activity, umShareEntity, listener);
        } else if (sharePlatform == SharePlatform.WEIXIN_CIRCLE) {
            UmShareHelper.shareToWeixinCircle(activity, umShareEntity, listener);
        } else if (sharePlatform == SharePlatform.QQ) {
            if (!DeviceUtils.isAppInstalled(activity, "com.tencent.mobileqq")) {
                Toast.makeText(activity, "请安装QQ客户端", Toast.LENGTH_SHORT).show();
            } else {
                UmShareHelper.shareToQq(activity, umShareEntity, listener);
            }
        } else if (sharePlatform == SharePlatform.SINA) {
            UmShareHelper.shareToSina(activity, umShareEntity, listener);
        }
    }


    /**
     * 为dialog设置不同样式
     *
     * @param dialog      待设置dialog
     * @param windowType 弹窗样式
     */
    private static void setupDialogLayout(Dialog dialog, ShareWindowType windowType) {
        // A null dialog is skipped; otherwise the layout must contain all four looked-up views.
        if (dialog != null) {
            ViewGroup root = (ViewGroup) dialog.findViewById(R.id.rl_container);
            ViewGroup layoutReal = (ViewGroup) dialog.findViewById(R.id.layout_real);
            View title = dialog.findViewById(R.id.tv_title);
            View imageButton = dialog.findViewById(R.id.ibtn_cancel);
            // NORMAL anchors the sheet to the bottom and hides the cancel button with INVISIBLE,
            // which keeps its space. The other types remove title and button with GONE, add a
            // translucent black backdrop, and anchor to the bottom for FULLSCREEN_BOTTOM or to the
            // right for anything else.
            if (windowType == ShareWindowType.NORMAL) {
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                imageButton.setVisibility(View.INVISIBLE);
            } else {
                title.setVisibility(View.GONE);
                imageButton.setVisibility(View.GONE);
                root.setBackgroundColor(0xda000000);
                int gravity = windowType == ShareWindowType.FULLSCREEN_BOTTOM ? Gravity.BOTTOM : Gravity.RIGHT;
                dialog.getWindow().setGravity(gravity);
            }

            // 设置底边留出空间
            if (windowType != ShareWindowType.FULLSCREEN_RIGHT) {
                // Only screens 480 px wide or narrower get the dp_50 bottom margin; a 720 px
                // screen keeps the layout's own margin. The cast needs the parent of layout_real
                // to supply margin layout params.
                int screenWidth = DeviceUtils.getScreenWidth(dialog.getContext());
                if (screenWidth <= 480) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutReal.getLayoutParams();
                    params.bottomMargin = layoutReal.getContext().getResources().getDimensionPixelSize(R.dimen.dp_50);
                    layoutReal.setLayoutParams(params);
                }
            }
        }
    }


    /**
     * 为dialog绑定点击事件
     *
     * @param decorView      弹窗根视图
     * @param dialogListener 弹窗点击监听对象
     */
    public static void bindShareClicks(View decorView, ShareActionListener dialogListener) {
        // Does nothing if either argument is null. ll_privetix may be absent, but the other views
        // must exist.
        if (decorView != null && dialogListener != null) {
            // A tap on the root container is treated like the cancel button; both end in
            // onCloseClick.
            decorView.findViewById(R.id.rl_container).setOnClickListener(v -> onRootClick(dialogListener, v));
            decorView.findViewById(R.id.ibtn_cancel).setOnClickListener(v -> onCancelClick(dialogListener, v));
            View privetixBtn = decorView.findViewById(R.id.ll_privetix);
            if (privetixBtn != null) {
                // Bound only when the layout has this view; shareToPlatform itself has no branch
                // for this target.
                privetixBtn.setOnClickListener(new PlatformClickListener(SharePlatform.PAI_FRIEND, dialogListener));
            }
            decorView.findViewById(R.id.ll_qzone).setOnClickListener(new PlatformClickListener(SharePlatform.QZONE, dialogListener));
            decorView.findViewById(R.id.ll_weixin).setOnClickListener(new PlatformClickListener(SharePlatform.WEIXIN, dialogListener));
            decorView.findViewById(R.id.ll_weixin_circle).setOnClickListener(new PlatformClickListener(SharePlatform.WEIXIN_CIRCLE, dialogListener));
            decorView.findViewById(R.id.ll_qq).setOnClickListener(new PlatformClickListener(SharePlatform.QQ, dialogListener));
            decorView.findViewById(R.id.ll_sina_weibo).setOnClickListener(new PlatformClickListener(SharePlatform.SINA, dialogListener));
        }
    }


    static void onRootClick(ShareActionListener dialogListener, View v) {
        dialogListener.onCloseClick();
    }

    static void onCancelClick(ShareActionListener dialogListener, View v) {
        dialogListener.onCloseClick();
    }

    /**
     * One instance per target: a click sends its fixed platform to the listener, and a null
     * platform or listener makes the click do nothing.
     */
    static class PlatformClickListener implements View.OnClickListener {

        private SharePlatform platform;
        ShareActionListener dialogClickListener;

        public PlatformClickListener(SharePlatform platform, ShareActionListener dialogClickListener) {
            this.platform = platform;
            this.dialogClickListener = dialogClickListener;
        }

        @Override
        public void onClick(View v) {
            if (platform != null && dialogClickListener != null) {
                dialogClickListener.onPlatformClick(platform);
            }
        }
    }
}
