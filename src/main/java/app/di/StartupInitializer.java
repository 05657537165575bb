/*
 * A startup step names the initializer classes it depends on and creates a T from a Context.
 */
package app.di;

import android.content.Context;

import java.util.List;

import org.koin.core.error.KoinAppAlreadyStartedException;

public interface StartupInitializer<T> {

    List<Class<? extends StartupInitializer<?>>> getDependencies();

    T create(Context context) throws KoinAppAlreadyStartedException;
}
