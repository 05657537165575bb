/*
 * KoinComponent that keeps no container of its own and fetches the global Koin instance on every
 * getKoin call.
 */
package app.di;

import org.koin.core.Koin;

import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

public final class KoinComponentHolder implements KoinComponent
{
    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
