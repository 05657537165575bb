package app.di;

import kotlinx.coroutines.CoroutineScope;

/**
 * What PairRepositoryFactory's Koin definition builds from the API client and the app's coroutine scope.
 * The class stands nowhere in the first commit, no module registers that definition and no file reads a
 * member of it: it keeps what it is built with.
 */
public final class PairRepository {
    public final ApiClient2 apiClient;
    public final CoroutineScope scope;

    public PairRepository(ApiClient2 apiClient, CoroutineScope scope) {
        this.apiClient = apiClient;
        this.scope = scope;
    }
}
