package app.di;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Wraps a raw {@link IBinder} so it can be handed around as an {@link IInterface}.
 */
public class RemoteBinderHolder implements IInterface {

	public final IBinder binder;

	public RemoteBinderHolder(IBinder binder) {
		this.binder = binder;
	}

	@Override
	public final IBinder asBinder() {
		return binder;
	}
}
