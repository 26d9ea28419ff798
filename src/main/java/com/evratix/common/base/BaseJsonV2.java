/*
 * Reads a wrapped server reply into its payload of type T and its list of messages.
 */
package com.evratix.common.base;

import java.io.Serializable;
import java.util.List;

/**
 * A server reply that wraps its payload: the data, and the messages the server sent with it.
 */
public class BaseJsonV2<T> implements Serializable {
    /**
     * A fixed id, so serialized copies stay readable after compatible edits to the class.
     */
    private static final long serialVersionUID = 1L;

    private T data;
    /**
     * Null when the reply carried no messages.
     */
    private List<String> message;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public List<String> getMessage() {
        return message;
    }

    public void setMessage(List<String> message) {
        this.message = message;
    }
}
