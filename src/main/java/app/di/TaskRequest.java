/*
 * A request that a TaskHandler (an icon row that runs its icon work one task at a time) queues with
 * enqueue. The first commit reads none of its members, so it declares none.
 */
package app.di;

public interface TaskRequest {
}
