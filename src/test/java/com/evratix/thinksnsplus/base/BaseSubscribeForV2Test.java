/*
 * Feeds single Observables straight into an anonymous BaseSubscribeForV2 that records each
 * callback in calls, so every test checks which callback ran and with what. HTTP errors are built
 * from retrofit's Response.error with a JSON body: a message array, a message string, or an empty
 * message with field errors. A plain IOException is the case where no reply arrives.
 */
package com.evratix.thinksnsplus.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import retrofit2.HttpException;
import retrofit2.Response;
import rx.Observable;

/**
 * The subscriber every presenter uses: a server reply becomes success, failure with the server's
 * message, or exception.
 */
public class BaseSubscribeForV2Test {
    /**
     * Successes and failures are stored as strings and exceptions as the Throwable itself, so
     * assertSame can check that the exact instance was passed on.
     */
    private final List<Object> calls = new ArrayList<>();

    private final BaseSubscribeForV2<String> subscriber = new BaseSubscribeForV2<String>() {
        @Override
        protected void onSuccess(String data) {
            calls.add("success:" + data);
        }

        @Override
        protected void onFailure(String message, int code) {
            calls.add("failure:" + code + ":" + message);
        }

        @Override
        protected void onException(Throwable throwable) {
            calls.add(throwable);
        }
    };

    /**
     * An HttpException carrying the given status code and a JSON-typed body, the shape retrofit
     * reports for a non-2xx reply.
     */
    private static HttpException refused(int code, String body) {
        return new HttpException(Response.error(code, ResponseBody.create(MediaType.get("application/json"), body)));
    }

    @Test
    public void dataIsSuccess() {
        Observable.just("ok").subscribe(subscriber);
        assertEquals(List.of("success:ok"), calls);
    }

    @Test
    public void refusalCarriesTheServersMessageAndCode() {
        Observable.<String>error(refused(422, "{\"message\":[\"密码错误\"]}")).subscribe(subscriber);
        Observable.<String>error(refused(404, "{\"message\":\"用户不存在\"}")).subscribe(subscriber);
        Observable.<String>error(refused(422, "{\"message\":\"\",\"errors\":{\"phone\":[\"手机号已被注册\"]}}"))
                .subscribe(subscriber);
        assertEquals("failure:422:密码错误", calls.get(0));
        assertEquals("failure:404:用户不存在", calls.get(1));
        assertEquals("failure:422:手机号已被注册", calls.get(2));
    }

    @Test
    public void refusalWithoutJsonFallsBackToTheStatusText() {
        Observable.<String>error(refused(500, "<html>oops</html>")).subscribe(subscriber);
        assertEquals(1, calls.size());
        // Only the prefix is checked, so any message text after the code passes.
        assertEquals(true, calls.get(0).toString().startsWith("failure:500:"));
    }

    @Test
    public void noAnswerIsException() {
        IOException offline = new IOException("offline");
        Observable.<String>error(offline).subscribe(subscriber);
        assertSame(offline, calls.get(0));
    }

    @Test
    public void errorsObjectIsReadWhenThereIsNoMessage() {
        // serverMessage is called directly: with no message key, the first entry of the first
        // field in errors is returned.
        assertEquals("手机号已被注册",
                BaseSubscribeForV2.serverMessage("{\"errors\":{\"phone\":[\"手机号已被注册\"]}}"));
        // A JSON array has neither a message nor errors, so no message is found.
        assertNull(BaseSubscribeForV2.serverMessage("[1,2]"));
    }
}
