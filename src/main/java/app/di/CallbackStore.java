/*
 * The callbacks a connected client registered, which ClientBundle carries beside the client's
 * entry. Declared nowhere in the first commit; nothing reads a member of it.
 */
package app.di;

public final class CallbackStore {
}
