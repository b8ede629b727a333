/*
 * Checks the server for a newer app version, offers it in a dialog, downloads the APK with OkGo
 * and starts the system installer. checkVersionUpdate compares the remote version code with the
 * installed one and stores the outcome in shared preferences. A newer version goes through
 * showUpdateDialog and toShowVersionUpdateDialog to a dialog whose download button calls downAPK.
 * downAPK keeps the notification manager and builder in static fields so the download callbacks
 * can update one notification with progress, then turn it into an Install action. On success those
 * fields are cleared and installApk launches the installer and exits the app.
 */
package com.hz.aoe.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.hz.aoe.App;
import com.hz.aoe.R;
import com.hz.aoe.base.ApplicationActivity;
import com.hz.aoe.bean.VersionUpdateBean;
import com.hz.aoe.dialog.BaseDialog;
import com.hz.aoe.dialog.SimplAlertDialog;
import com.hz.aoe.dialog.UpdateVersionDialog;
import com.hz.aoe.net.ApiSubscriber;
import com.hz.aoe.net.HttpResultCallback;
import com.hz.aoe.net.Request.BaseRequest;
import com.hz.aoe.net.RxApiService;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

public class DownloadAPKUtil {
    public static final String TAG = "DownloadAPKUtil";

    /**
     * 通知id
     */
    private static final int downloadId = 1266;
    /*创建通知栏*/
    private static NotificationManager mNotificationManager;
    /**
     * Only one of the two builders is used per download: notificationBuilder on Android O and
     * later, mBuilder below O. downAPK sets it and its callbacks read it.
     */
    private static NotificationCompat.Builder mBuilder;
    private static Notification.Builder notificationBuilder;

    /**
     * 判断是否需要版本升级
     */
    public static void checkVersionUpdate(Activity context, boolean checkOnceDay, boolean isCheck){
        // With checkOnceDay false, failures are toasted and an up-to-date dialog appears when
        // isCheck is true. With checkOnceDay true, both stay silent.
        BaseRequest baseRequest = new BaseRequest();
        RxApiService.SystemCheckVersion(baseRequest, new ApiSubscriber(context, new HttpResultCallback<VersionUpdateBean>() {
            @SuppressLint("LogNotTimber")
            @Override
            public void onError(Throwable throwable) {
                // The cast below requires context to be an ApplicationActivity whenever
                // checkOnceDay is false; any other Activity throws ClassCastException.
                if (!checkOnceDay){
                    ((ApplicationActivity) context).dismissProgressDialog();
                    ToastUtil.showToastOfShort(throwable.getMessage());
                }
            }

            @SuppressLint("LogNotTimber")
            @Override
            public void onSubscribe(Disposable d) {
            }

            @SuppressLint("LogNotTimber")
            @Override
            public void onNext(VersionUpdateBean versionUpdateBean) {
                // Only a strictly greater remote code counts as newer. Remote 12 against installed
                // 12 takes the else branch and clears the flag.
                if (versionUpdateBean.getVersionCode() > Device.getVersionCode(context)) {
                    showUpdateDialog(versionUpdateBean, context);
                } else {
                    //已为最新版本
                    if (!checkOnceDay) {
                        if (isCheck){
                            String message = context.getString(R.string.current_version_is_up_data);
                            new SimplAlertDialog(context,message).show();
                        }
                    }
                    // 版本不需要更新 更改设置标志
                    SPrUtil.getInstance(context).save(Constants.DATA_KEY_VERSION_NEED_UPDATE, false);
                }
            }

            @SuppressLint("LogNotTimber")
            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * 展示更新版本的弹窗
     */
    public static void showUpdateDialog(VersionUpdateBean versionUpdateBean, Activity context) {
        // The flag is set before the dialog appears, so it stays true even if the user cancels.
        // Only a later check that finds no newer version resets it.
        SPrUtil.getInstance(context).save(Constants.DATA_KEY_VERSION_NEED_UPDATE, true);
        // The bean is round-tripped through JSON because toShowVersionUpdateDialog takes its data
        // as a string.
        toShowVersionUpdateDialog(context, new Gson().toJson(versionUpdateBean));
    }

    /**
     * 显示版本升级
     */
    public static void toShowVersionUpdateDialog(Activity context, String apkData) {
        final VersionUpdateBean versionUpdateBean = new Gson().fromJson(apkData, VersionUpdateBean.class);
        final UpdateVersionDialog dialog = new UpdateVersionDialog(context);
        dialog.setOnDownloadApkListener(new UpdateVersionDialog.OnDownloadApkListener() {
            @Override
            public void onUpdateApk(ProgressBar pbUpdateVersion, TextView tvUpdateVersionCancel, TextView tvProgress) {
                String url = versionUpdateBean.getLinkUrl();
                // A null or empty link leaves the button doing nothing, with no message shown.
                if (!TextUtils.isEmpty(url)) {
                    downAPK(context, pbUpdateVersion, tvProgress, tvUpdateVersionCancel, url, dialog);
                }
            }
        });
        dialog.setOnCancelListener(new UpdateVersionDialog.OnCancelListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
                // Cancelling also finishes the hosting activity, not only the dialog.
                context.finish();
            }
        });
        dialog.refresh(versionUpdateBean.isIsForce(), versionUpdateBean.getRemark());
        dialog.show();
    }

    /**
     * 开始下载更新apk
     */
    private static void downAPK(Activity context, ProgressBar pbUpdateVersion,
                                TextView tvProgress, TextView tvUpdateVersionCancel,
                                String url, BaseDialog dialog) {
        mNotificationManager = (NotificationManager) App.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        String title = App.getAppContext().getString(R.string.app_name);

        // From O on, a notification needs a channel. Creating "update" again when it already
        // exists has no effect. Low importance keeps progress updates silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //只在Android O之上需要渠道
            NotificationChannel notificationChannel = new NotificationChannel("update", title, NotificationManager.IMPORTANCE_LOW);
            //如果这里用IMPORTANCE_NOENE就需要在系统的设置里面开启渠道，通知才能正常弹出
            mNotificationManager.createNotificationChannel(notificationChannel);

            //只在Android O之上需要渠道
            notificationBuilder = new Notification.Builder(App.getAppContext(), "update")
                    .setContentTitle(title)
                    .setWhen(System.currentTimeMillis())//显示通知的时间
                    .setAutoCancel(false)
                    .setTicker(title)
                    .setLargeIcon(BitmapFactory.decodeResource(App.getAppContext().getResources(), R.mipmap.app_logo))
                    .setSmallIcon(R.mipmap.app_logo);
            Notification notification = notificationBuilder.build();
            // Posted once before the request starts, so the entry already exists when the first
            // progress callback updates it.
            mNotificationManager.notify(downloadId, notification);

            // Ongoing applies only to later builds, because the first notification has already
            // been built and posted.
            notificationBuilder.setOngoing(true);
        } else {
            // Below O the platform ignores the channel id, so no channel is created here.
            mBuilder = new NotificationCompat.Builder(App.getAppContext(), "update")
                    .setSmallIcon(R.mipmap.app_logo)
                    .setContentTitle(title)
                    .setWhen(System.currentTimeMillis())//显示通知的时间
                    .setAutoCancel(false)
                    .setTicker(title)
                    .setLargeIcon(BitmapFactory.decodeResource(App.getAppContext().getResources(), R.mipmap.app_logo));

            Notification notification = mBuilder.build();

            mNotificationManager.notify(downloadId, notification);
            mBuilder.setOngoing(true);
        }



        OkGo.<File>get(url)
                .execute(new FileCallback() {

                    @Override
                    public void onSuccess(Response<File> response) {
                        Intent i = installIntent(response.body());
                        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent slot
                        // and replaces its intent with the one for the newest file.
                        PendingIntent intent = PendingIntent.getActivity(App.getAppContext(), 0, i, PendingIntent.FLAG_UPDATE_CURRENT);

                        Notification notification;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // setProgress(0, 0, false) removes the progress bar and leaves only
                            // the Install text.
                            notificationBuilder.setContentIntent(intent)
                                    .setContentTitle(title)
                                    .setContentText("Install")
                                    .setProgress(0, 0, false);
                            notification = notificationBuilder.build();
                        } else {
                            // Below O, DEFAULT_ALL adds sound, vibration and lights to mark
                            // completion.
                            mBuilder.setContentIntent(intent)
                                    .setContentTitle(title)
                                    .setContentText("Install")
                                    .setProgress(0, 0, false)
                                    .setDefaults(NotificationCompat.DEFAULT_ALL);
                            notification = mBuilder.build();
                        }
                        // Assigning replaces every flag the builder set, including ongoing, with
                        // auto-cancel only, so tapping Install clears the notification.
                        notification.flags = Notification.FLAG_AUTO_CANCEL;

                        mNotificationManager.notify(downloadId, notification);
                        // The fields are cleared only after the final notify, which still needs
                        // the manager.
                        mNotificationManager = null;
                        mBuilder = null;
                        notificationBuilder = null;

                        //打开安装
                        installApk(App.getAppContext(), response.body());
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // Integer division: a file of 5,300,000 bytes logs as 5175KB.
                        Log.e(TAG, "apk size = " + response.body().length() / 1024 + "KB");
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        // fraction runs from 0 to 1 and is truncated, so 0.456 becomes 45.6, then
                        // "45%".
                        String currentProgress = (int) (progress.fraction * 100) + "%";
                        Notification notification;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // A maximum of 100 matches the percent, so the bar and the text show
                            // the same value.
                            notificationBuilder.setProgress(100, (int) (progress.fraction * 100), false);
                            notificationBuilder.setContentText(currentProgress);
                            notification = notificationBuilder.build();
                        } else {
                            mBuilder.setProgress(100, (int) (progress.fraction * 100), false);
                            mBuilder.setContentText(currentProgress);
                            notification = mBuilder.build();
                        }
                        notification.flags = Notification.FLAG_AUTO_CANCEL;
                        mNotificationManager.notify(downloadId, notification);

                        tvProgress.setText("Download progress :" + currentProgress);
                        pbUpdateVersion.setProgress((int) (progress.fraction * 100));
                        Log.d(TAG, "progress = " + progress.fraction);
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        // Turns the cancel view back on with retry text so the user can act after
                        // a failed download.
                        tvUpdateVersionCancel.setClickable(true);
                        tvUpdateVersionCancel.setEnabled(true);
                        tvUpdateVersionCancel.setText("Please try again");
                        // the dialog stays open: its button starts the download again
                        mNotificationManager.cancel(downloadId);
                    }
                });
    }

    /**
     * 在系统中安装
     */
    private static Intent installIntent(File file) {
        // Builds the intent for the notification's Install action. From N on, file URIs may not
        // leave the app, so the file is shared through a FileProvider content URI with a read
        // grant.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority must match a FileProvider declared in the manifest, or getUriForFile
            // throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(App.getAppContext(), "com.hz.wordlinx.fileprovider", file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * 安装APK文件
     */
    public static void installApk(Context context, File file) {

        // 核心是下面几句代码
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // NEW_TASK is required because the caller passes the application context, not an
            // activity. setFlags comes first, then addFlags, so both flags are kept.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(context, "com.hz.wordlinx.fileprovider", file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        /**在低版本的时候，如果没有获取到安装程序就会报错，所以需要来检测一下*/
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);
        // If no installer matches, nothing happens: no activity starts and the app stays open.
        if (list.size() > 0) {
            context.startActivity(intent);
            // exitApp runs as soon as startActivity returns, without waiting for the installer.
            App.getInstance().exitApp();
        }
    }

}
