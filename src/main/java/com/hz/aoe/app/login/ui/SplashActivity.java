/*
 * Launch screen that decides where the app starts. onCreate sets window modes and finishes at once
 * when the activity is not the task root or was only brought to front; otherwise it requests
 * storage permission, and success or denial both lead to initView. initView loads the server
 * config and retries after its error dialog closes. decode then derives the app key, stores key
 * and config on the App controller, and calls skipTo, which records the device id and opens
 * MainActivity when App.isLogined() is true or LoginActivity otherwise. The location listener only
 * records the latest non-null fix in latitude and longitude.
 */
package com.hz.aoe.app.login.ui;

import android.Manifest.permission;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.hz.aoe.App;
import com.hz.aoe.MainActivity;
import com.hz.aoe.R;
import com.hz.aoe.bean.ConfigBean;
import com.hz.aoe.dialog.SimplAlertDialog;
import com.hz.aoe.net.ApiSubscriber;
import com.hz.aoe.net.HttpResultCallback;
import com.hz.aoe.net.Request.BaseRequest;
import com.hz.aoe.net.RxApiService;
import com.hz.aoe.utils.DeviceIdUtils;
import com.hz.aoe.utils.MD5Util;
import com.hz.aoe.utils.StatusBarUtil;

import io.reactivex.disposables.Disposable;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * Extends AppCompatActivity directly rather than BaseActivity.
 */
public class SplashActivity extends AppCompatActivity {

private static final String TAG = SplashActivity.class.getSimpleName();
    private LocationManager locationManager;
    private double latitude;
    private double longitude;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//固定界面为竖屏
        //设置凹槽上的显示模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // From API 28 on, lets the layout extend into the display cutout on the short edges.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        //如果不是根activity，finish
        if (!isTaskRoot()) {
            // Stops a second instance from starting on top of an existing task; the return skips
            // setContentView and the permission flow.
            finish();
            return;
        }
        //判断sdk版本是否为8.0，如果不是，再设置全屏
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            // Fullscreen on every SDK except 26; requestWindowFeature has to come before
            // setContentView, and this order keeps that.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            StatusBarUtil.fixNotch(this);
        }
        //已有任务被带到前台时,就直接跳过界面执行finish
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
                != 0) {
            // The return skips the rest of onCreate, so no permission request or config load runs
            // for this instance.
            finish();
            return;
        }

        setContentView(R.layout.activity_splash);

        // The language id is set to 1 and the update flag to 0 on every launch.
        App.getAppController().setLanguageId(1);
        // Request code 100 ties this request to the annotated success and fail methods below; the
        // result comes back through onRequestPermissionsResult.
        PermissionGen.with(SplashActivity.this).addRequestCode(100)
                .permissions(
                        permission.WRITE_EXTERNAL_STORAGE)
                .request();
        App.getAppController().setOpenUpdate(0);





    }

    private void initView() {
        // Sends a plain BaseRequest; nothing else in startup proceeds until this response arrives.
        RxApiService.Config(new BaseRequest(),
                new ApiSubscriber<>(this, new HttpResultCallback<ConfigBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ConfigBean configBean) {
                        decode(configBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // the message, then another try when it is closed
                        SimplAlertDialog dialog = new SimplAlertDialog(SplashActivity.this, t.getMessage());
                        dialog.setOnDismissListener(d -> initView());
                        dialog.show();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));

    }
    /**
     * 根据后台 AppKey 解密获取新密钥
     */
    private void decode(ConfigBean configBean){
        // Takes characters 12–19 and 24–31 of the app key, 16 in all, so the key must be at least
        // 32 characters or substring throws; only the hash of that pair is stored, not the key
        // itself.
        String appKey = configBean.getAppKey().substring(12, 20) + configBean.getAppKey().substring(24, 32);
        App.getAppController().setAppKey(MD5Util.hash(appKey));
        // The config is stored before skipTo because later screens read it; for example,
        // SignUpActivity checks its SMS validation flag.
        App.getAppController().setConfigBean(configBean);
        skipTo();

    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results so PermissionGen can invoke the method annotated with the matching
        // request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 100)
    private void startPermissionSuccess() {

        Log.e("权限", "Success");
        //加载界面
        initView();
    }

    /**
     * A denied storage permission still lets the app start.
     */
    @PermissionFail(requestCode = 100)
    private void startPermissionFail() {
        initView();
    }


    private void skipTo() {

        // The device id is set here, before either next screen starts.
        App.deviceID = DeviceIdUtils.getDeviceId(SplashActivity.this);
        getStartPage();
    }

    /**
     * 这里的目的是：根据上次登录用户的信息如果用户在有效期内保留了登录状态，再次打开App时进入[主页面]，
     * 否则进入[登录页面]
     * 检查用户是否保留了信息
     */
    private void getStartPage() {
        if (App.isLogined()) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        // finish runs after startActivity, so this screen leaves the back stack on either path.
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    LocationListener locationListener = new LocationListener() {

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
            Log.e(TAG, provider);
        }

        @Override
        public void onProviderDisabled(String provider) {
            Log.e(TAG, provider);
        }

        @Override
        public void onLocationChanged(Location location) {
            // Null locations are ignored, so the previous coordinates are kept.
            if (location != null) {
                latitude = location.getLatitude(); // 纬度
                longitude = location.getLongitude(); // 经度
            }
        }
    };


}
