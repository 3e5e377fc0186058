/*
 * Two-way conversion between an implementer and its local data form T.
 */
package com.sdk.aftvideosdk.adapter;

public interface AftTimelineDataParserAdapter<T> {


    void recoverFromLocalData(T localData);

    T parseToLocalData();
}
