/*
 * Consumer that ignores its argument and calls onTick on the host activity's state.
 */
package app.di;

public final class IntentConsumer implements Consumer2 {
  public final HostActivity host;

  public IntentConsumer(HostActivity host) {
    this.host = host;
  }

  @Override
  public final void accept(Object obj) {
    host.state.onTick();
  }
}
