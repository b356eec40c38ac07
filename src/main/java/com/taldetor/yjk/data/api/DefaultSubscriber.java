package com.taldetor.yjk.data.api;

import android.content.Intent;
import android.text.TextUtils;

import com.taldetor.yjk.MyApplication;
import com.taldetor.yjk.data.exception.AccessTokenException;
import com.taldetor.yjk.data.exception.ResultFailException;
import com.taldetor.yjk.data.exception.UUAccountsException;
import com.taldetor.yjk.data.exception.UpdateException;
import com.taldetor.yjk.ui.account.LoginActivity;
import com.taldetor.yjk.util.PromptUtil;

import rx.Subscriber;

/**
 * The subscriber the screens extend. Its onError tells the user what failed; a sign-in on another
 * device or a refused token takes the user to the login screen's forced-logout path.
 */
public class DefaultSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof UUAccountsException || e instanceof AccessTokenException) {
            Intent intent = new Intent(MyApplication.getContext(), LoginActivity.class);
            intent.putExtra(LoginActivity.ARG_IS_COME_FROM_ERROR_LOGIN, true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            MyApplication.getContext().startActivity(intent);
        } else if (e instanceof ResultFailException) {
            PromptUtil.showToast(TextUtils.isEmpty(e.getMessage()) ? "操作失败" : e.getMessage());
        } else if (e instanceof UpdateException) {
            PromptUtil.showToast("请升级到最新版本");
        } else {
            PromptUtil.showToast("网络异常，请稍后再试");
        }
    }

    @Override
    public void onNext(T t) {
    }
}
