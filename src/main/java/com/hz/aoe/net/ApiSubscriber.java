package com.hz.aoe.net;

import android.content.Context;
import android.content.Intent;

import com.hz.aoe.App;
import com.hz.aoe.app.login.ui.LoginActivity;
import com.hz.aoe.utils.Constants;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The Observer of every RxApiService call: forwards each event to the callback (which may be
 * null). A 401 reply means the session is no longer valid: it is cleared and the login screen
 * opens.
 */
public class ApiSubscriber<T> implements Observer<T> {

    private final Context context;
    private final HttpResultCallback<T> callback;

    public ApiSubscriber(Context context, HttpResultCallback<T> callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (callback != null) {
            callback.onSubscribe(d);
        }
    }

    @Override
    public void onNext(T t) {
        if (callback != null) {
            callback.onNext(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        // This needs a 401 code, a context to start from and a logged-in state, so a 401 while
        // logged out does not open login again.
        if (e instanceof ApiException && ((ApiException) e).getCode() == Constants.RES_CODE_401
                && context != null && App.isLogined()) {
            App.getAppController().reset();
            // NEW_TASK lets a non-activity context start it, and CLEAR_TASK drops the back stack
            // so back does not return to a session screen.
            context.startActivity(new Intent(context, LoginActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
        // The callback still receives the error, 401 included.
        if (callback != null) {
            callback.onError(e);
        }
    }

    @Override
    public void onComplete() {
        if (callback != null) {
            callback.onComplete();
        }
    }
}
