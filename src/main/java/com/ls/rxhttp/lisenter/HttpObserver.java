package com.ls.rxhttp.lisenter;

import com.ls.rxhttp.response.DetailResponse;
import com.ls.rxlog.MyLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one server call: an "ok" envelope goes to onSucceeded, any other envelope to
 * onFailed with that response, and a transport error to onFailed(null, e).
 */
public abstract class HttpObserver<T> implements Observer<T> {

    public abstract void onSucceeded(T response);

    /**
     * Returns whether the failure was handled; the default only logs it.
     */
    public boolean onFailed(T response, Throwable e) {
        MyLog.d("HttpObserver", "onFailed: " + response + " " + e);
        // False means the failure was not handled.
        return false;
    }

    /**
     * The Disposable is not kept, so the call cannot be cancelled through this observer.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T response) {
        // Only DetailResponse is checked; any other T goes straight to onSucceeded. The match on
        // "ok" is exact, and a null msg counts as failure.
        if (response instanceof DetailResponse && !"ok".equals(((DetailResponse<?>) response).getMsg())) {
            // onNext ignores onFailed's return value.
            onFailed(response, null);
        } else {
            onSucceeded(response);
        }
    }

    @Override
    public void onError(Throwable e) {
        // The response is null on a transport error, so onFailed must allow it.
        onFailed(null, e);
    }

    @Override
    public void onComplete() {
    }
}
