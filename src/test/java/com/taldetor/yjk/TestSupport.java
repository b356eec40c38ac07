package com.taldetor.yjk;

import android.os.Looper;

import com.google.gson.JsonElement;

import org.junit.rules.ExternalResource;

import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.Subscriber;
import server.ReplacementServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: the replacement server for a test class, and waiting for RxJava results,
 * which arrive on the main looper.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the replacement server and points the app at it, for one test class. */
    public static class Server extends ExternalResource {
        public ReplacementServer server;

        @Override
        protected void before() throws Throwable {
            server = ReplacementServer.startForTests();
            System.setProperty("yjk.server.url", server.url());
        }

        /** The SMS code that the server issued to the phone, or null. */
        public String codeSentTo(String mobile) {
            for (JsonElement sent : server.stored("codes")) {
                if (mobile.equals(sent.getAsJsonObject().get("mobile").getAsString())) return sent.getAsJsonObject().get("code").getAsString();
            }
            return null;
        }

        @Override
        protected void after() {
            System.clearProperty("yjk.server.url");
            server.stop();
        }
    }

    /** Idles the main looper until the condition holds (at most ten seconds). */
    public static void idleUntil(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The single item of the observable, or the error it ends with (returned, not thrown). */
    public static Object result(Observable<?> observable) {
        AtomicReference<Object> result = new AtomicReference<>();
        observable.subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                result.set(e);
            }

            @Override
            public void onNext(Object o) {
                result.set(o);
            }
        });
        idleUntil(() -> result.get() != null);
        return result.get();
    }
}
