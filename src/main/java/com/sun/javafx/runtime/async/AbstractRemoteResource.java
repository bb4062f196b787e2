package com.sun.javafx.runtime.async;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Reads a URL on a thread of its own: the subclass turns the stream into the result, and the
 * listener is told the result or the exception.
 */
public abstract class AbstractRemoteResource<V> {
    protected final String url;
    protected final AsyncOperationListener<V> listener;

    protected AbstractRemoteResource(String url, AsyncOperationListener<V> listener) {
        this.url = url;
        this.listener = listener;
    }

    protected abstract V processStream(InputStream stream) throws IOException;

    public void start() {
        Thread thread = new Thread(new Runnable() {
            public void run() {
                V result;
                try (InputStream stream = new URL(url).openStream()) {
                    result = processStream(stream);
                } catch (Exception e) {
                    listener.onException(e);
                    return;
                }
                listener.onCompletion(result);
            }
        }, "AbstractRemoteResource " + url);
        thread.setDaemon(true);
        thread.start();
    }
}
