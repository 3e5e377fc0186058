/*
 * Manages one BLE connection to a single device with RxAndroidBle. connect stores a shared
 * connection stream, and write and setupNotifications reuse it through getConnectionObservable.
 * That method hands the stream out only while the device reports CONNECTED, so connect must be
 * called first. disconnect ends the stream through a signal subject.
 */
package ble;

import android.util.Log;

import com.jakewharton.rx.ReplayingShare;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.Timeout;
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import logging.AppLogger;

import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class BleConnectionManager {
  private Observable<RxBleConnection> connection;
  /**
   * Any emission ends the connection stream through takeUntil; the emitted value is never read.
   */
  private final PublishSubject<Boolean> disconnectSignal = PublishSubject.create();
  private final RxBleDevice device;

  public BleConnectionManager(RxBleDevice device) {
    new CompositeDisposable();
    this.device = device;
  }

  /**
   * Errors when the device state is anything but CONNECTED, and throws NullPointerException if
   * connect was never called.
   */
  private Observable<RxBleConnection> getConnectionObservable() {
    final boolean isConnected = device.getConnectionState() == RxBleConnection.RxBleConnectionState.CONNECTED;
    if (!isConnected) {
      return Observable.error(BleDisconnectedException.adapterDisabled(device.getMacAddress()));
    } else {
      Observable<RxBleConnection> observable = connection;
      Objects.requireNonNull(observable);
      return observable;
    }
  }

  public Observable<RxBleConnection> connect(boolean autoconnect, long connectionWindow) {
    connection = prepareConnection(autoconnect, connectionWindow);
    Log.i("Connection", "connect  " + (connection == null) );
    return connection;
  }

  public void disconnect() {
    disconnectSignal.onNext(false);
  }

  private static SingleSource writeData(UUID uuid, byte[] bytes, RxBleConnection rxBleConnection) {
    Single<byte[]> data = rxBleConnection.writeCharacteristic(uuid, bytes);
    return data;
  }

  private Observable<RxBleConnection> prepareConnection(boolean autoconnect, long connectionWindow) {
    // ReplayingShare lets later subscribers reuse one live connection and get the latest
    // RxBleConnection at once. takeUntil sits upstream of it, so a disconnect closes the shared
    // connection. The window is in milliseconds.
    return device.establishConnection(autoconnect, new Timeout(connectionWindow, TimeUnit.MILLISECONDS))
      .takeUntil(disconnectSignal)
      .compose(ReplayingShare.instance())
      .doOnError(new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) {
          AppLogger.log("prepareConnectionObservable ", throwable);
        }
      });
  }

  /**
   * Completes with the bytes from the write on the first connection emitted; firstOrError errors
   * if the stream completes empty.
   */
  public Single<byte[]> write(UUID uuid, byte[] bytes) {
    return getConnectionObservable()
      .flatMapSingle(rxBleConnection -> writeData(uuid, bytes, rxBleConnection))
      .firstOrError();
  }

  /**
   * The second flatMap flattens each inner notification Observable, so callers receive the raw
   * byte arrays.
   */
  public Observable<byte[]> setupNotifications(UUID uuid) {
    Observable<RxBleConnection> connection = getConnectionObservable();
    Log.i("Connection", "setupNotification: " + (connection == null) );
    return connection.flatMap((v) -> setupNotification(uuid, v))
      .flatMap((q) -> passThrough(q));
  }

  private static ObservableSource passThrough(Observable q) {
    return q;
  }

  /**
   * The cast fixes the wildcard element type so flatMap can infer Observable<byte[]>.
   */
  private static ObservableSource<Observable<byte[]>> setupNotification(UUID uuid, RxBleConnection rxBleConnection) {
    ObservableSource<? extends Observable<byte[]>> observableSource = rxBleConnection.setupNotification(uuid);
    return (ObservableSource<Observable<byte[]>>) observableSource;
  }
}
