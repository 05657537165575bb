/*
 * The state a TaskHandler exposes for its queued TaskRequests (getState), for an observer to follow.
 * The first commit reads none of its members, so it declares none.
 */
package app.di;

public interface LiveState {
}
