/*
 * Creates the Koin module once at class load, filling it through RegistryAction's registerAll.
 */
package app.di;

import org.koin.core.module.Module;

public final class AppModules {

  public static final Module module;

  static {
    RegistryAction action = RegistryAction.INSTANCE;
    Module definitions = new Module(false);
    action.registerAll(definitions);
    module = definitions;
  }
}
