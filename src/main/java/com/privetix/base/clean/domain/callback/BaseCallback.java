/*
 * Restates ResultCallback's two methods as abstract, so subclasses must implement both.
 */
package com.privetix.base.clean.domain.callback;

public abstract class BaseCallback<T> implements ResultCallback<T> {

    @Override
    public abstract void onSuccess(T result);

    @Override
    public abstract void onFailure(int code, String message);
}
