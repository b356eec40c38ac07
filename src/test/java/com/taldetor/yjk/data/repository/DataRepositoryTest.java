/*
 * Tests DataRepository's transformers. Each is fed an Observable of one envelope that Gson parses
 * from JSON, and TestSupport.result collects the outcome, returning errors instead of throwing
 * them. transform and transformForData unwrap the payload, and transformWithInfo and
 * transformWithUrl pair it with info or url. assertFailures checks that all four share one
 * status-to-exception mapping.
 */
package com.taldetor.yjk.data.repository;

import android.accounts.NetworkErrorException;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taldetor.yjk.data.exception.AccessTokenException;
import com.taldetor.yjk.data.exception.ResultFailException;
import com.taldetor.yjk.data.exception.UUAccountsException;
import com.taldetor.yjk.data.exception.UnknownException;
import com.taldetor.yjk.data.exception.UpdateException;
import com.taldetor.yjk.model.ApiResult;
import com.taldetor.yjk.model.ApiResultData;
import com.taldetor.yjk.model.ResultDataWithInfoModel;
import com.taldetor.yjk.model.ResultDataWithUrlModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;

import static com.taldetor.yjk.TestSupport.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DataRepositoryTest {

    /**
     * An anonymous subclass with an empty body gives an instance to call the transformers on.
     */
    private final DataRepository repository = new DataRepository() {
    };

    private static Observable<ApiResult<String>> envelope(String json) {
        // The TypeToken keeps the String type argument, so data becomes a String and listData a
        // list of strings. Gson reads the unquoted keys and single-quoted strings because fromJson
        // parses leniently.
        return Observable.just(new Gson().<ApiResult<String>>fromJson(json, new TypeToken<ApiResult<String>>() {
        }.getType()));
    }

    private static Observable<ApiResultData<String>> dataEnvelope(String json) {
        return Observable.just(new Gson().<ApiResultData<String>>fromJson(json, new TypeToken<ApiResultData<String>>() {
        }.getType()));
    }

    /** The status map that every transformer shares, for statuses other than success. */
    private static void assertFailures(java.util.function.Function<String, Object> unwrap) {
        // Worked mapping: status 0 gives ResultFailException and status 2 gives
        // AccessTokenException, each with info as its message. Status 3 gives UUAccountsException
        // and 4 gives UpdateException. An unmapped status such as 9 gives UnknownException.
        Object failed = unwrap.apply("{status:0,info:'密码错误'}");
        assertTrue(failed instanceof ResultFailException);
        assertEquals("密码错误", ((Throwable) failed).getMessage());
        Object token = unwrap.apply("{status:2,info:'token失效'}");
        assertTrue(token instanceof AccessTokenException);
        assertEquals("token失效", ((Throwable) token).getMessage());
        assertTrue(unwrap.apply("{status:3}") instanceof UUAccountsException);
        assertTrue(unwrap.apply("{status:4}") instanceof UpdateException);
        assertTrue(unwrap.apply("{status:9}") instanceof UnknownException);
    }

    @Test
    public void transformUnwrapsDataOrListDataAndMapsStatuses() {
        // With status 1, data wins over listData. Without data, the first listData item is used
        // ('b' of ['b','c']). An empty listData gives a plain Object, not null or an error.
        assertEquals("a", result(repository.transform(envelope("{status:1,data:'a',listData:['b']}"))));
        assertEquals("b", result(repository.transform(envelope("{status:1,listData:['b','c']}"))));
        assertEquals(Object.class, result(repository.transform(envelope("{status:1,listData:[]}"))).getClass());
        // A null envelope comes out as NetworkErrorException.
        assertTrue(result(repository.transform(Observable.just((ApiResult<String>) null))) instanceof NetworkErrorException);
        assertFailures(json -> result(repository.transform(envelope(json))));
    }

    @Test
    public void transformForDataChecksErrCodeBeforeStatus() {
        // errCode 200 returns data even though status is 0, so a 200 skips the status check.
        // errCode 300 and 500 fail with info as the message, and errCode 0 falls through to
        // status.
        assertEquals("a", result(repository.transformForData(dataEnvelope("{errCode:200,status:0,data:'a'}"))));
        Object refused = result(repository.transformForData(dataEnvelope("{errCode:300,status:1,info:'已处理'}")));
        assertTrue(refused instanceof ResultFailException);
        assertEquals("已处理", ((Throwable) refused).getMessage());
        assertTrue(result(repository.transformForData(dataEnvelope("{errCode:500,status:1}"))) instanceof ResultFailException);
        assertEquals("a", result(repository.transformForData(dataEnvelope("{errCode:0,status:1,data:'a'}"))));
        // Without data there is no listData fallback: a bare Object comes out.
        assertEquals(Object.class, result(repository.transformForData(dataEnvelope("{errCode:0,status:1,listData:['b']}"))).getClass());
        assertTrue(result(repository.transformForData(Observable.just((ApiResultData<String>) null))) instanceof NetworkErrorException);
        // These envelopes carry no errCode, yet they reach the same status mapping as errCode 0.
        assertFailures(json -> result(repository.transformForData(dataEnvelope(json))));
    }

    @Test
    public void transformWithInfoAndWithUrlPairThePayload() {
        // Like transform, transformWithInfo falls back to the first listData item, and it keeps
        // the success envelope's info beside it.
        ResultDataWithInfoModel<?> withInfo = (ResultDataWithInfoModel<?>) result(repository.transformWithInfo(envelope("{status:1,info:'登录成功',listData:['b']}")));
        assertEquals("b", withInfo.getData());
        assertEquals("登录成功", withInfo.getInfo());
        assertFailures(json -> result(repository.transformWithInfo(envelope(json))));

        // The url comes from the envelope itself, next to data.
        ResultDataWithUrlModel<?> withUrl = (ResultDataWithUrlModel<?>) result(repository.transformWithUrl(envelope("{status:1,data:'a',url:'http://h/p'}")));
        assertEquals("a", withUrl.getData());
        assertEquals("http://h/p", withUrl.getUrl());
        assertFailures(json -> result(repository.transformWithUrl(envelope(json))));
    }
}
