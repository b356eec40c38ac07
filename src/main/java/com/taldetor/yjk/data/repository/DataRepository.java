/*
 * Base class of the repositories. It supplies a greenDAO session on a local SQLite file and four
 * transformers that turn a Retrofit observable of a server envelope into an observable of its
 * payload. Each transformer subscribes on the io scheduler and delivers on the Android main
 * thread. Inside flatMap it maps the envelope's status to either the payload or a typed exception,
 * so subscribers see failures in onError. transform and transformForData emit the bare payload,
 * while transformWithUrl and transformWithInfo pair it with the envelope's url or info text.
 */
package com.taldetor.yjk.data.repository;

import android.accounts.NetworkErrorException;
import android.database.sqlite.SQLiteDatabase;

import com.taldetor.yjk.MyApplication;
import com.taldetor.yjk.data.exception.AccessTokenException;
import com.taldetor.yjk.data.exception.ResultFailException;
import com.taldetor.yjk.data.exception.UUAccountsException;
import com.taldetor.yjk.data.exception.UnknownException;
import com.taldetor.yjk.data.exception.UpdateException;
import com.taldetor.yjk.model.ApiResult;
import com.taldetor.yjk.model.ApiResultData;
import com.taldetor.yjk.model.ResultDataWithInfoModel;
import com.taldetor.yjk.model.ResultDataWithUrlModel;
import com.taldetor.yjk.model.dao.AppDataBaseOpenHelper;
import com.taldetor.yjk.model.dao.DaoMaster;
import com.taldetor.yjk.model.dao.DaoSession;

import org.greenrobot.greendao.database.DatabaseOpenHelper;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class DataRepository {
    //sqlite 存储
    private DatabaseOpenHelper getDatabaseOpenHelper(String dbPath){
        return new AppDataBaseOpenHelper(MyApplication.getContext(),dbPath,null);
    }
    /**
     * Opens or creates the writable "uuhf.db". Every call builds a fresh helper, DaoMaster and
     * DaoSession rather than reusing earlier ones.
     */
    protected DaoSession provideDaoSession(){
        SQLiteDatabase database = getDatabaseOpenHelper("uuhf.db").getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(database);
        return daoMaster.newSession();
    }
    //common observables api call output transformer
    protected <T> Observable<T> transform(Observable<ApiResult<T>> apiResultObservable){
        // subscribeOn runs the network call on io, and observeOn moves everything after it, this
        // flatMap included, to the main thread, so the envelope is checked there.
        return apiResultObservable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(apiResult -> {
                    // A null envelope is reported as a NetworkErrorException instead of reaching
                    // the status switch.
                    if(apiResult == null) return Observable.error(new NetworkErrorException());
                    // Status 0 fails with the server's info text, 1 succeeds, 2 fails with
                    // AccessTokenException and 3 with UUAccountsException carrying a fixed
                    // message. Status 4 raises UpdateException and any other value raises
                    // UnknownException.
                    switch (apiResult.getStatus()) {
                        case 0:
                            return Observable.error(new ResultFailException(apiResult.getInfo()));
                        case 1:
                            // The payload is data when it is non-null, otherwise element 0 of a
                            // non-empty listData, otherwise a plain Object. For example, null data
                            // with a three-element listData yields element 0, and the other two
                            // are dropped.
                            T t = (T) (apiResult.getData() != null ? apiResult.getData() : (apiResult.getListData() != null && apiResult.getListData().size() > 0 ? apiResult.getListData().get(0) : new Object()));
                            return Observable.just(t);
                        case 2:
                            return Observable.error(new AccessTokenException(apiResult.getInfo()));
                        case 3:
                            //账户异地登录
                            return Observable.error(new UUAccountsException("账户异地登录"));
                        case 4:
                            return Observable.error(new UpdateException());
                        default:
                            return Observable.error(new UnknownException());
                    }
                });
    }
    //common observables api call output transformer
    protected <T> Observable<T> transformForData(Observable<ApiResultData<T>> apiResultObservableData){
        // Same thread handling as transform, for envelopes that also carry an errCode.
        return apiResultObservableData
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(apiResultData -> {
                    if(apiResultData == null) return Observable.error(new NetworkErrorException());
                    // errCode 200 succeeds whatever the status. This envelope has no listData
                    // fallback, so a null data becomes a plain Object.
                    if(200 == (apiResultData.getErrCode())){

                        T t = (T) (apiResultData.getData() != null ? apiResultData.getData() : new Object());
                        return Observable.just(t);
                    }else if(300 == (apiResultData.getErrCode())||500 == (apiResultData.getErrCode())){
                        // errCode 300 or 500 fails with the server's info text without looking at
                        // status.
                        return Observable.error(new ResultFailException(apiResultData.getInfo()));
                    }else {
                        // Any other errCode falls back to the same status mapping as transform;
                        // for example, errCode 0 with status 1 still succeeds.
                        switch (apiResultData.getStatus()) {
                            case 0:
                                return Observable.error(new ResultFailException(apiResultData.getInfo()));
                            case 1:
                                T t = (T) (apiResultData.getData() != null ? apiResultData.getData() : new Object());
                                return Observable.just(t);
                            case 2:
                                return Observable.error(new AccessTokenException(apiResultData.getInfo()));
                            case 3:
                                //账户异地登录
                                return Observable.error(new UUAccountsException("账户异地登录"));
                            case 4:
                                return Observable.error(new UpdateException());
                            default:
                                return Observable.error(new UnknownException());
                        }
                    }
                });
    }
    //common observables api call output with url transformer
    protected <T> Observable<ResultDataWithUrlModel<T >> transformWithUrl(Observable<ApiResult<T>> apiResultObservable){
        // Same checks and payload choice as transform, but success emits the payload together with
        // the envelope's url.
        return apiResultObservable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(apiResult -> {
                    if(apiResult == null) return Observable.error(new NetworkErrorException());
                    switch (apiResult.getStatus()) {
                        case 0:
                            return Observable.error(new ResultFailException(apiResult.getInfo()));
                        case 1:
                            T t = (T) (apiResult.getData() != null ? apiResult.getData() : (apiResult.getListData() != null && apiResult.getListData().size() > 0 ? apiResult.getListData().get(0) : new Object()));
                            // Zipping two single-item observables yields exactly one
                            // ResultDataWithUrlModel.
                            return Observable.zip(Observable.just(t), Observable.just(apiResult.getUrl()), (t1, s) -> new ResultDataWithUrlModel<T>(t1, s));
                        case 2:
                            return Observable.error(new AccessTokenException(apiResult.getInfo()));
                        case 3:
                            return Observable.error(new UUAccountsException("账户异地登录"));
                        case 4:
                            return Observable.error(new UpdateException());
                        default:
                            return Observable.error(new UnknownException());
                    }
                });
    }
    /**
     * Like transformWithUrl, except success pairs the payload with the info text, the same field
     * failure statuses use as their error message.
     */
    protected <T> Observable<ResultDataWithInfoModel<T>> transformWithInfo(Observable<ApiResult<T>> apiResultObservable){
        return apiResultObservable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(apiResult -> {
                    if(apiResult == null) return Observable.error(new NetworkErrorException());
                    switch (apiResult.getStatus()) {
                        case 0:
                            return Observable.error(new ResultFailException(apiResult.getInfo()));
                        case 1:
                            T t = (T) (apiResult.getData() != null ? apiResult.getData() : (apiResult.getListData() != null && apiResult.getListData().size() > 0 ? apiResult.getListData().get(0) : new Object()));
                            // Exactly one pair is emitted, because both zipped sources emit a
                            // single item.
                            return Observable.zip(Observable.just(t), Observable.just(apiResult.getInfo()), (t1, s) -> new ResultDataWithInfoModel<T>(t1, s));
                        case 2:
                            return Observable.error(new AccessTokenException(apiResult.getInfo()));
                        case 3:
                            return Observable.error(new UUAccountsException("账户异地登录"));
                        case 4:
                            return Observable.error(new UpdateException());
                        default:
                            return Observable.error(new UnknownException());
                    }
                });
    }
}
