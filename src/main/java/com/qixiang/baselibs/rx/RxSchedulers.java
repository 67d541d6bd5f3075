/*
 * Supplies a transformer that runs a request on the IO scheduler and delivers results on the
 * Android main thread. When a lifecycle provider is given, it also binds the stream to that
 * provider's lifecycle.
 */
package com.qixiang.baselibs.rx;

import com.qixiang.baselibs.net.BaseHttpResult;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulers {

    public static <T> ObservableTransformer<BaseHttpResult<T>, BaseHttpResult<T>> applySchedulers(LifecycleProvider<?> provider) {
        return upstream -> {
            Observable<BaseHttpResult<T>> observable = upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            return provider == null ? observable : observable.compose(provider.<BaseHttpResult<T>>bindToLifecycle());
        };
    }
}
