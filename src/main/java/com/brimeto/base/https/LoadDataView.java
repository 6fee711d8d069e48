package com.brimeto.base.https;

/**
 * Receives a request's answer or its failure, with the request's key.
 */
public interface LoadDataView {
    /**
     * requestCode tells apart the requests that share this one callback.
     */
    void LoadDatas(Object data, int requestCode);

    void LoadError(Object error, int requestCode);
}
