/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.garmedex.aidl;
// WebView 进程向主进程发送命令
public interface IWebviewProcessToMainProcessAidl extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.garmedex.aidl.IWebviewProcessToMainProcessAidl
  {
    private static final java.lang.String DESCRIPTOR = "com.garmedex.aidl.IWebviewProcessToMainProcessAidl";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.garmedex.aidl.IWebviewProcessToMainProcessAidl interface,
     * generating a proxy if needed.
     */
    public static com.garmedex.aidl.IWebviewProcessToMainProcessAidl asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.garmedex.aidl.IWebviewProcessToMainProcessAidl))) {
        return ((com.garmedex.aidl.IWebviewProcessToMainProcessAidl)iin);
      }
      return new com.garmedex.aidl.IWebviewProcessToMainProcessAidl.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_handleWebCommand:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          com.garmedex.aidl.IMainprocessToWebViewProcessAidl _arg2;
          _arg2 = com.garmedex.aidl.IMainprocessToWebViewProcessAidl.Stub.asInterface(data.readStrongBinder());
          this.handleWebCommand(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_handleWebBitmapCommand:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          android.graphics.Bitmap _arg1;
          if ((0!=data.readInt())) {
            _arg1 = android.graphics.Bitmap.CREATOR.createFromParcel(data);
          }
          else {
            _arg1 = null;
          }
          com.garmedex.aidl.IMainprocessToWebViewProcessAidl _arg2;
          _arg2 = com.garmedex.aidl.IMainprocessToWebViewProcessAidl.Stub.asInterface(data.readStrongBinder());
          this.handleWebBitmapCommand(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.garmedex.aidl.IWebviewProcessToMainProcessAidl
    {
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public void handleWebCommand(java.lang.String commandName, java.lang.String jsonParams, com.garmedex.aidl.IMainprocessToWebViewProcessAidl callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(commandName);
          _data.writeString(jsonParams);
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          mRemote.transact(Stub.TRANSACTION_handleWebCommand, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void handleWebBitmapCommand(java.lang.String commandName, android.graphics.Bitmap jsonParams, com.garmedex.aidl.IMainprocessToWebViewProcessAidl callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(commandName);
          if ((jsonParams!=null)) {
            _data.writeInt(1);
            jsonParams.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          mRemote.transact(Stub.TRANSACTION_handleWebBitmapCommand, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    static final int TRANSACTION_handleWebCommand = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_handleWebBitmapCommand = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
  }
  public void handleWebCommand(java.lang.String commandName, java.lang.String jsonParams, com.garmedex.aidl.IMainprocessToWebViewProcessAidl callback) throws android.os.RemoteException;
  public void handleWebBitmapCommand(java.lang.String commandName, android.graphics.Bitmap jsonParams, com.garmedex.aidl.IMainprocessToWebViewProcessAidl callback) throws android.os.RemoteException;
}
