/*
 * Subclasses must implement onSuccess, while onFailure and onException are empty by default, so an
 * error a subclass does not override passes silently. onNext runs onSuccess for every item, so a
 * stream of several items calls it several times, and onCompleted does nothing.
 */
package com.evratix.thinksnsplus.base;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Turns a server reply into one of three outcomes: {@link #onSuccess} with the data, {@link
 * #onFailure} with the server's message and HTTP code when the server refused the call, or {@link
 * #onException} when no answer came (no network, bad data, ...).
 */
public abstract class BaseSubscribeForV2<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            String message = null;
            try {
                if (httpException.response() != null && httpException.response().errorBody() != null) {
                    // errorBody().string() consumes the body, so it is read only here. Example: a
                    // 422 with {"message":["Name taken"]} ends in onFailure("Name taken", 422).
                    message = serverMessage(httpException.response().errorBody().string());
                }
            } catch (Exception ignored) {
                // not a JSON reply: the HTTP status text below stands in
            }
            // A body that fails to parse, or that yields no message, falls back to the HTTP status
            // text.
            onFailure(message == null ? httpException.message() : message, httpException.code());
        } else {
            onException(e);
        }
    }

    @Override
    public void onNext(T data) {
        onSuccess(data);
    }

    protected abstract void onSuccess(T data);

    /**
     * The server refused the call.
     */
    protected void onFailure(String message, int code) {
    }

    /**
     * No answer from the server.
     */
    protected void onException(Throwable throwable) {
    }

    /**
     * The message of an error body: {"message": "..."} or {"message": ["...", ...]}, else the
     * first message under "errors".
     */
    static String serverMessage(String body) {
        JsonElement root = JsonParser.parseString(body);
        if (!root.isJsonObject()) {
            return null;
        }
        JsonObject object = root.getAsJsonObject();
        // An empty "message" with no "errors" object is returned as "" and passed on as it is.
        String message = firstText(object.get("message"));
        if ((message == null || message.isEmpty()) && object.get("errors") != null && object.get("errors").isJsonObject()) {
            // Example: {"errors":{"name":["Required"]}} gives "Required"; entries whose value has
            // no text are skipped, and if none has any the result is null.
            for (java.util.Map.Entry<String, JsonElement> entry : object.getAsJsonObject("errors").entrySet()) {
                message = firstText(entry.getValue());
                if (message != null) {
                    break;
                }
            }
        }
        return message;
    }

    private static String firstText(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            // Arrays yield their first element, checked again in the same way; objects and empty
            // arrays yield null.
            return array.size() == 0 ? null : firstText(array.get(0));
        }
        return element.isJsonPrimitive() ? element.getAsString() : null;
    }
}
