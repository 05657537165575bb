package app.di;

public final class KoinComponentHolder implements KoinComponent
{
    @Override
    public final Koin getKoin() {
        return KoinComponent.KoinHolder.requireKoin();
    }
}
