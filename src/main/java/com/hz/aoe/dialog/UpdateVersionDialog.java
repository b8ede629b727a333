/*
 * Offers an update and starts it. Call refresh before the dialog is first shown:
 * BaseDialog.onCreate calls initView and then initData, and initData reads isForce and remark into
 * the views. The remark is shown as rich HTML. Set both listeners before the user can tap, because
 * the click handlers call them without a null check.
 */
package com.hz.aoe.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hz.aoe.R;
import com.hz.aoe.utils.RichTextUtils;

/**
 * Offers a new version: its remark, update and (unless forced) cancel. Update hands the progress
 * bar, the update button (enabled again to retry when the download fails) and the progress text
 * to the listener that downloads.
 */
public class UpdateVersionDialog extends BaseDialog {

    private TextView tvRemark;
    private TextView tvUpdate;
    private TextView tvCancel;
    private TextView tvProgress;
    private ProgressBar pbUpdateVersion;
    private boolean isForce;
    private String remark;
    private OnDownloadApkListener onDownloadApkListener;
    private OnCancelListener onCancelListener;

    public UpdateVersionDialog(Context context) {
        super(context);
    }

    @Override
    public int setLayoutId() {
        return R.layout.dialog_update_version;
    }

    @Override
    public void initView(View view) {
        tvRemark = view.findViewById(R.id.tv_update_version_remark);
        tvUpdate = view.findViewById(R.id.tv_update_version_update);
        tvCancel = view.findViewById(R.id.tv_update_version_cancel);
        tvProgress = view.findViewById(R.id.tv_update_version_progress);
        pbUpdateVersion = view.findViewById(R.id.pb_update_version);
    }

    @Override
    public void initData(Object o) {
        // The back key and a touch outside cannot close the dialog, so it stays open until a
        // listener dismisses it. The cancel button only calls its listener and does not dismiss
        // anything itself.
        setCancelable(false);
        showRemark(isForce, remark);
        tvUpdate.setOnClickListener(v -> {
            // Turning the button off first means a second tap cannot start a second download while
            // the first one runs.
            tvUpdate.setEnabled(false);
            pbUpdateVersion.setVisibility(View.VISIBLE);
            tvProgress.setVisibility(View.VISIBLE);
            // The progress views are shown before the listener gets them, so it only needs to
            // update their values.
            onDownloadApkListener.onUpdateApk(pbUpdateVersion, tvUpdate, tvProgress);
        });
        tvCancel.setOnClickListener(v -> onCancelListener.onCancel());
    }

    /**
     * A forced update has no cancel button.
     */
    public void refresh(boolean isForce, String remark) {
        // These values are stored only. They reach the views in initData, so a call made after the
        // dialog was created changes nothing on screen.
        this.isForce = isForce;
        this.remark = remark;
    }

    private void showRemark(boolean isForce, String remark) {
        RichTextUtils.showRichHtmlWithImageContent(tvRemark, remark);
        tvCancel.setVisibility(isForce ? View.GONE : View.VISIBLE);
    }

    public void setOnDownloadApkListener(OnDownloadApkListener onDownloadApkListener) {
        this.onDownloadApkListener = onDownloadApkListener;
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    public interface OnDownloadApkListener {
        void onUpdateApk(ProgressBar pbUpdateVersion, TextView tvRetry, TextView tvProgress);
    }

    public interface OnCancelListener {
        void onCancel();
    }
}
