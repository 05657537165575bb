/*
 * Declares an IconItem that queues TaskRequests, exposes a LiveState and can be cleared.
 */
package app.di;

public interface TaskHandler extends IconItem {

    void enqueue(TaskRequest taskRequest);

    LiveState getState();

    void clear();
}
