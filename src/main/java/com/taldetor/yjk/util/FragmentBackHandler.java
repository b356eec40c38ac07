package com.taldetor.yjk.util;

/**
 * 用在 activity 中
 */
public interface FragmentBackHandler {

    /**
     * 是否处理返回事件
     *
     * @return false 返回事件有activity 处理
     */
    boolean onBackPressed();
}
