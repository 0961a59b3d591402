/*
 * Default observer for KSLYResponseBase streams passed to XtmHttp.toSubscribe: errors are printed
 * and logged, each response logs only its code, and completion and subscription do nothing, so
 * subclasses override what they need.
 */
package com.elrirex.elwmdcb.network

import com.elrirex.elwmdcb.bean.dj.KSLYResponseBase
import com.elrirex.elwmdcb.utils.lzy.LogUtils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 抽象类作观察者
 */
abstract class XtmObserver<T> : Observer<KSLYResponseBase<T>> {
    override fun onError(e: Throwable) {
        e.printStackTrace()
        LogUtils.log("confiInit","Throwable="+e.message)
    }

    override fun onNext(t: KSLYResponseBase<T>) {
        LogUtils.log("confiInit","Response="+t.code)
    }

    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }
}
