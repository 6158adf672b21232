/*
 * Overrides getData with a covariant return, so the payload comes back as T instead of Object; it
 * stays null until setData is called.
 */
package com.lannelix.moeet.baselib.mvpbase.baseImpl;

/**
 * The server's answer with its data typed.
 */
public class BaseBean<T> extends ValueHolder {

    private T data;

    @Override
    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
