/*
 * Builds a new store on each get call and picks the context source by kind. Kind 0 wraps the
 * component's own context in a ComponentStore. Every other kind asks the target, as an
 * InstanceFactory, for a Context and wraps it in a ContextStore.
 */
package app.di;

import android.content.Context;

/**
 * Creates a store from a context: kind 0 takes the context of a {@link ContextComponent}, other
 * kinds take the context supplied by the wrapped {@link InstanceFactory}.
 */
public class BaseStore implements InstanceFactory, ComponentAccess {
  public final int kind;
  public final Object target;

  public BaseStore(ContextComponent component, int kind) {
    this.kind = kind;
    this.target = component;
  }

  public BaseStore(ServiceClient client) {
    // Kind 2 marks a ServiceClient target, and it falls to the default branch of get.
    this.kind = 2;
    Ensure.notNull(client);
    this.target = client;
  }

  @Override
  public final Context getContext() {
    throw null;
  }

  @Override
  public final ComponentConfig getConfig() {
    throw null;
  }

  @Override
  public final Component getComponent() {
    throw null;
  }

  @Override
  public final ComponentState getState() {
    throw null;
  }

  public void initializeComponent() {
    // This casts the target to ServiceClient, so it only suits stores built with the ServiceClient
    // constructor; ensureSet runs on the component before initialize is called.
    Component component = ((ServiceClient) target).component;
    ServiceClient.ensureSet(component);
    component.initialize();
  }

  @Override
  public final Object get() {
    int kind = this.kind;
    Object target = this.target;
    switch (kind) {
      case 0:
        {
          Context context = ((ContextComponent) target).getContext();
          return new ComponentStore(context);
        }
      default:
        {
          Context context = (Context) ((InstanceFactory) target).get();
          return new ContextStore(context);
        }
    }
  }

  @Override
  public final ComponentLogger getLogger() {
    throw null;
  }
}
