/*
 * Binder-backed proxy: passes the IBinder and the IObjectWrapper interface descriptor to
 * RemoteBase.
 */
package app.di;

import android.os.IBinder;

public final class ObjectWrapperProxy extends RemoteBase implements ObjectWrapper {
   public ObjectWrapperProxy(IBinder iBinder) {
      super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
   }
}
