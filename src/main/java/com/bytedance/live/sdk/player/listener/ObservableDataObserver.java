/*
 * Forwards each onDataChanged call, with its source and property id, to every listener held by
 * BaseObserver.
 */
package com.bytedance.live.sdk.player.listener;

import com.bytedance.live.sdk.player.listener.common.BaseObserver;

public class ObservableDataObserver<T> extends BaseObserver<ObservableDataListener<T>> implements ObservableDataListener<T> {

  @Override
  public void onDataChanged(T source, int propertyId) {
    traverseListener(tObservableDataListener -> tObservableDataListener.onDataChanged(source, propertyId));
  }
}
