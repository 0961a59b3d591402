package com.elrirex.elwmdcb.network

import com.elrirex.elwmdcb.bean.dj.KSLYResponseBase

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object XtmHttp {
    /**
     * 通用请求处理
     * @param observable 数据由被观察者提供
     * @param observer 观察者
     * @param retryCount 重试次数
     */
    fun <T> toSubscribe(observable: Observable<KSLYResponseBase<T>>, observer: XtmObserver<T>, retryCount: Long = 0) {
        observable.subscribeOn(Schedulers.io()) //被观察者初始化线程
            .unsubscribeOn(Schedulers.io())//取消订阅线程
            .observeOn(AndroidSchedulers.mainThread())//定义返回线程
            .retry(retryCount)//失败重试
            .subscribe(observer)//观察者
    }

}
