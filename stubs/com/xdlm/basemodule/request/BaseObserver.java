package com.xdlm.basemodule.request;

/**
 * Stand-in for the base module's BaseObserver: receives the result of a backend call on the
 * main thread, either the parsed {@code data} or a failure.
 */
public abstract class BaseObserver<T> {
    /** The call answered {@code code 0}; {@code data} parsed. */
    public abstract void onSuccess(T t);

    /** Non-zero {@code code} (that code), HTTP error (the status) or IO/parse error (-1). */
    public abstract void onFailure(int code, Throwable e);
}
