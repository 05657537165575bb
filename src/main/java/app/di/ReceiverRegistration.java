/*
 * Ties a broadcast receiver's lifetime to demand: it stays registered while enabled is set or
 * listeners is non-empty, and is unregistered once both are false. setEnabled changes the flag
 * under the object lock and then calls updateRegistration. That method compares demand with the
 * current receiver and registers or unregisters at most once. Received intents go to the abstract
 * onReceive.
 */
package app.di;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.HashSet;

/**
 * Registers a broadcast receiver for the given {@link IntentFilter} while enabled or while
 * listeners are present, and unregisters it otherwise.
 */
public abstract class ReceiverRegistration {
  public final ReceiverCallback callback;
  public final IntentFilter filter;
  public final Context context;
  /**
   * Only emptiness is read here; any entry keeps the receiver registered even while disabled.
   */
  public final HashSet listeners = new HashSet();

  public RegistrationReceiver receiver = null;

  public volatile boolean enabled = false;

  /**
   * Create a new {@link ReceiverRegistration}
   *
   * @param callback the {@link ReceiverCallback} kept by this registration.
   * @param filter the {@link IntentFilter} specifying the intents to receive.
   * @param context the {@link Context} object used for registering the receiver.
   */
  public ReceiverRegistration(ReceiverCallback callback, IntentFilter filter, Context context) {
    this.callback = callback;
    this.filter = filter;

    // Prefer the application context where one is available.
    Context applicationContext = context.getApplicationContext();
    this.context = applicationContext != null ? applicationContext : context;
  }

  public final synchronized void setEnabled(boolean enabled) {
    this.enabled = enabled;
    updateRegistration();
  }

  public final void updateRegistration() {
    RegistrationReceiver receiver = this.receiver;

    // Creating only when receiver is null means repeated calls while registered never register a
    // second receiver.
    if ((enabled || !listeners.isEmpty()) && receiver == null) {
      this.receiver = receiver = new RegistrationReceiver(this);
      context.registerReceiver(receiver, filter);
    }

    // Clearing the field lets the next rise in demand create and register a fresh receiver.
    if (!enabled && listeners.isEmpty() && receiver != null) {
      context.unregisterReceiver(receiver);
      this.receiver = null;
    }
  }

  /**
   * Handles a received {@link Intent}.
   *
   * @param intent the received {@link Intent}.
   */
  public abstract void onReceive(Intent intent);
}
