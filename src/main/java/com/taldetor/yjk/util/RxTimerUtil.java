/*
 * Builds countdowns on RxJava's interval, delivering each remaining time to the caller on the
 * Android main thread until the returned Subscription is unsubscribed.
 */
package com.taldetor.yjk.util;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 定时器
 */
public class RxTimerUtil {

    /**
     * 倒计时：立即发出剩余毫秒数 total，之后每 interval 毫秒发出减少后的剩余时间，直到剩余不足一个间隔；
     * 在主线程回调，取消订阅即停止
     */
    public static Subscription countDown(long total, long interval, Action1<Long> onTick) {
        // take keeps total/interval+1 values, so interval must be above zero: total 3000, interval
        // 1000 gives 3000, 2000, 1000, 0; total 2500 gives 2500, 1500, 500.
        return Observable.interval(0, interval, TimeUnit.MILLISECONDS)
                .take((int) (total / interval) + 1)
                .map(tick -> total - tick * interval)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onTick);
    }
}
