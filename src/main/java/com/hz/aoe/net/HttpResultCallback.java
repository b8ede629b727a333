package com.hz.aoe.net;

import io.reactivex.disposables.Disposable;

/**
 * What a screen does with one call: ApiSubscriber forwards each event here.
 */
public interface HttpResultCallback<T> {

    /**
     * The Disposable arrives here, and adding it to BaseActivity.mDis ends the call with the
     * screen.
     */
    void onSubscribe(Disposable d);

    void onNext(T t);

    void onError(Throwable e);

    void onComplete();
}
