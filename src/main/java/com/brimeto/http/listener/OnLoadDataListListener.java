/*
 * Callback that receives either the loaded result of type T or the error.
 */
package com.brimeto.http.listener;

/**
 * 数据加载完毕回调接口
 */
public interface OnLoadDataListListener<T> {

    void onSuccess(T data);

    void onFailure(Throwable e);
}
