/*
 * Update prompt dialog built from a VersionInfo. When getMust() is 1, the update is forced: the
 * cancel button is hidden and the dialog stays open. Confirming starts ApkDownloadService with the
 * APK URL. Cancelling either dismisses the dialog or, when forced, broadcasts EXIT_APP. The
 * downloading flag keeps repeated taps from starting the service again.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import sdk.core.data.remote.model.update.VersionInfo;

import app.device2.ToastHelper;
import app.home2.R;
import app.apkupdate.ApkDownloadService;

public class UpdateDialog extends Dialog {

    public Context context;
    private VersionInfo updateInfo;

    public UpdateDialog(Context context, VersionInfo result) {
        super(context, R.style.QfqDialogTranslucentTheme);
        markStep(-2137160693);
        markStep(-714720404);
        // Turning off cancel means back presses and outside taps cannot close the dialog; only the
        // button handlers dismiss it.
        setCancelable(false);
        this.context = context;
        this.updateInfo = result;
    }

    /**
     * Becomes true only after the service starts without an exception, so a failed attempt can be
     * retried with another tap.
     */
    private boolean downloading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        markStep(146475665);
        setContentView(R.layout.qfq_dialog_update);

        boolean isForceUpdate = updateInfo.getMust() == 1;

        TextView mTvTitle = findViewById(R.id.titleTv);
        TextView mTvMessage = findViewById(R.id.messageTv);
        markStep(-1476212181);
        Button mBtnConfirm = findViewById(R.id.positiveButton);
        View mBtnCancel = findViewById(R.id.negativeButton);

        if (isForceUpdate)
            mBtnCancel.setVisibility(View.GONE);

        mTvTitle.setText("检测到新版本");
        mTvMessage.setText(updateInfo.getContent());
        markStep(-668209303);
        mBtnConfirm.setText("立即升级");

        // Both lambdas capture the forced flag and views found during onCreate, so later clicks
        // see the state from dialog creation.
        mBtnConfirm.setOnClickListener(v -> onUpdateClick(isForceUpdate, mBtnConfirm, v));
        markStep(-1586441605);
        mBtnCancel.setOnClickListener(v -> onExitClick(isForceUpdate, v));
        markStep(-1554868641);
    }

    private void onExitClick(boolean isForceUpdate, View view) {
        if (isForceUpdate) {
            markStep(1941012809);
            // In forced mode, cancelling sends an app-wide exit request to any receiver registered
            // for EXIT_APP instead of closing the dialog.
            getContext().sendBroadcast(new Intent("EXIT_APP"));
        } else {
            dismiss();
        }
    }

    @SuppressLint("SetTextI18n")
    private void onUpdateClick(boolean isForceUpdate, Button mBtnConfirm, View view) {
        // A normal update closes the dialog at once. A forced update keeps it open so the button
        // can show download progress.
        if (!isForceUpdate)
            dismiss();

        if (!downloading) {
            try {
                markStep(-1011907695);
                Intent intent = new Intent(context, ApkDownloadService.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The service receives the URL under the "appurl" extra key.
                intent.putExtra("appurl", updateInfo.getApk());
                context.startService(intent);
                markStep(1232337770);
                // Forced mode updates the visible button; normal mode, whose dialog is already
                // dismissed, uses a toast instead.
                if (isForceUpdate) {
                    mBtnConfirm.setText("正在下载更新...");
                    mBtnConfirm.setBackgroundResource(R.drawable.qfq_btn_app_upgrade_dark);
                } else {
                    ToastHelper.showTopToast(getContext(), "正在下载...");
                }
                markStep(97568519);
                downloading = true;
            } catch (Exception e) {
                // Any failure, such as the service not starting, is swallowed and leaves
                // downloading false.
                e.getMessage();
            }
        }
        markStep(-58025862);
    }

    /**
     * Returns a fixed value whatever step is passed; every call in this class discards the result.
     */
    public static float markStep(int step) {
        return 0.87404484F;
    }
}
