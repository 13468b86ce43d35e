/*
 * Shows the download dialogs through the dialog manager from AppContainer: an updating notice, a
 * generic confirm dialog, a no-network prompt that can open settings, a no-Wi-Fi prompt and a
 * four-second auto-download countdown. The no-network, no-Wi-Fi and countdown dialogs all go
 * through showStyledDialog, which sets label colours and button backgrounds. The countdown dialog
 * is kept in the static currentDialog, which AutoDownloadTimer reads on each tick and at finish.
 */
package com.privetix.aipaibase.apkDownload.dialog;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.privetix.aipaibase.R;
import com.privetix.aipaibase.apkDownload.callback.DownloadCallback;
import com.privetix.base.app.AppContainer;
import com.privetix.base.tools.dialog.custom.CustomDialog;
import com.privetix.base.tools.dialog.listener.DialogClickListener;

import java.util.UUID;

public class ApkDownloadDialogs {

    /**
     * Package-private so AutoDownloadTimer can rewrite its message and cancel it; each
     * showAutoDownloadDialog call overwrites it with the newest countdown dialog.
     */
    static CustomDialog currentDialog;
    private static String updatingMessage = "(\u2299\ufe4f\u2299)\u8be5\u6e38\u620f\u5c0f\u7f16\u6b63\u5728\u66f4\u65b0\u4e0b\u8f7d\u5305\uff0c\u656c\u8bf7\u671f\u5f85~";
    private static String confirmLabel = "我知道了";

    /**
     * Single-button tip whose text is updatingMessage; the confirmLabel text is drawn in opaque
     * white over the selector drawable passed as the button background.
     */
    public static void showUpdatingDialog(Context context) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(confirmLabel);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(0xffffffff), 0, confirmLabel.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        AppContainer.getInstance().getDialogManager().showTipDialog(context, updatingMessage, spannableStringBuilder, R.drawable.selector_fec200_e4ae00_bl4_br4);
    }


    public static CustomDialog showConfirmDialog(Context context, String title, String content, String cancelText, String sureText, DialogClickListener listener) {
        return AppContainer.getInstance().getDialogManager().showConfirmDialog(context, title, content, cancelText, sureText, listener);

    }

    private static CustomDialog showUpdateConfirmDialog(Context context, DialogClickListener listener) {
        return showStyledDialog(context, "", "取消", "马上下载", listener);

    }


    /**
     * Wraps both labels in spannables so the cancel text is grey and the confirm text white, then
     * passes them to the dialog manager with the left and right drawables; message may be any
     * CharSequence, including a styled one.
     */
    private static CustomDialog showStyledDialog(Context context, CharSequence message, String cancelText, String sureText,
                                       DialogClickListener listener) {
        int leftBg = R.drawable.selector_eeeeee_d6d6d6_bl4;
        int rightBg = R.drawable.selector_fec200_e4ae00_br4;
        SpannableStringBuilder cancel = new SpannableStringBuilder(cancelText);
        cancel.setSpan(new ForegroundColorSpan(0xff979797), 0, cancelText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder sure = new SpannableStringBuilder(sureText);
        sure.setSpan(new ForegroundColorSpan(0xffffffff), 0, sureText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return AppContainer.getInstance().getDialogManager().showStyledDialog(context, message, cancel, sure, leftBg, rightBg, listener);
    }


    public static void showNoNetworkDialog(Context context) {
        String tip = context.getString(R.string.dialog_no_network);
        String cancelText = context.getString(R.string.dialog_cancel);
        String openText = context.getString(R.string.dialog_check_network);
        DialogClickListener listener = new WirelessSettingsListener(context);
        showStyledDialog(context, tip, cancelText, openText, listener);
    }

    /**
     * 跳转到手机设置页面
     */
    static void openWirelessSettings(Context context) {
        // Prefers the wireless settings screen and falls back to the general settings screen when
        // no activity resolves it; any exception from resolving or starting is printed and does
        // not reach the click handler.
        try {
            Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
            ComponentName cn = intent.resolveActivity(context.getPackageManager());
            if (cn == null) {
                intent = new Intent(Settings.ACTION_SETTINGS);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void showNoWifiDialog(Context context, DownloadCallback listener) {
        String tip = context.getString(R.string.download_no_wifi);
        String cancelText = context.getString(R.string.dialog_cancel);
        String sureText = context.getString(R.string.dialog_sure);
        DialogClickListener positiveListener = new WifiDownloadListener(listener);
        showStyledDialog(context, tip, cancelText, sureText, positiveListener);
    }

    public static void showAutoDownloadDialog(Context context, String fileName, DownloadCallback listener) {
        // Closes an earlier countdown dialog that is still showing before currentDialog is
        // overwritten, so two countdown dialogs are not left on screen at once.
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.cancel();
        }

        // Four seconds in one-second steps; a tick with 3998 ms left shows 3, because
        // buildCountdownText divides by 1000 and drops the remainder.
        CountDownTimer countDownTimer = new AutoDownloadTimer(4 * 1000, 1000, fileName, listener);

        DialogClickListener clickListener = new CountdownClickListener(countDownTimer, listener);
        // The dialog opens with an empty message, which the first tick fills in. The dismiss
        // listener set next stops the timer on any close.
        currentDialog = showUpdateConfirmDialog(context, clickListener);
        currentDialog.setOnDialogEventListener(new CountdownDismissListener(countDownTimer));
        // Started last so the dialog and its dismiss listener are in place before any tick or the
        // finish callback reads currentDialog.
        countDownTimer.start();

    }

    /**
     * Example: fileName "game.v2.apk" at 3998 ms gives "3 秒后将为你下载 game". The name is cut at its
     * first dot, and the first space ends the number, so the spans below enlarge and colour "3",
     * colour the fixed phrase through 载, and colour the name.
     */
    static SpannableString buildCountdownText(String fileName, long millisUntilFinished) {

        if (TextUtils.isEmpty(fileName))
            fileName = UUID.randomUUID() + ".apk";
        String countdownText = millisUntilFinished / 1000 + " 秒后将为你下载 " + (fileName.contains(".") ? fileName.substring(0, fileName.indexOf(".")) : fileName);
        SpannableString ss = new SpannableString(countdownText);

        ss.setSpan(new RelativeSizeSpan(1.2f), 0, countdownText.indexOf(" "), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new BaselineShiftSpan(-0.1), 0, countdownText.indexOf(" "), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(0xfffea700), 0, countdownText.indexOf(" "), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(0xff474747), countdownText.indexOf(" ") + 1, countdownText.indexOf("载") + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Adding 2 skips 载 and the space after it; a file name that itself contains 载 does not
        // move this index, because indexOf finds the fixed phrase first.
        ss.setSpan(new ForegroundColorSpan(0xfffea700), countdownText.indexOf("载") + 2, countdownText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }


}
