/*
 * Three fixed markers for a coroutine's suspension state, compared by identity.
 */
package app.di;

public enum CoroutineSingletons {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
