package com.elrirex.elwmdcb.network

import com.elrirex.elwmdcb.bean.dj.KSLYResponseBase

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object XtmHttp {
    /**
     * 通用请求处理
     * @param o 数据由被观察者提供
     * @param b 观察者
     * @param l 重试次数
     */
    fun <T> toSubscribe(o: Observable<KSLYResponseBase<T>>, b: XtmObserver<T>, l: Long = 0) {
        o.subscribeOn(Schedulers.io()) //被观察者初始化线程
            .unsubscribeOn(Schedulers.io())//取消订阅线程
            .observeOn(AndroidSchedulers.mainThread())//定义返回线程
            .retry(l)//失败重试
            .subscribe(b)//观察者
    }

}
