package com.sun.javafx.runtime.async;

/**
 * Told the outcome of an operation that runs on a thread of its own.
 */
public interface AsyncOperationListener<V> {
    void onCompletion(V result);

    void onException(Exception e);
}
