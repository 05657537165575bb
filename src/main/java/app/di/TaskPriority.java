/*
 * Three task priorities, with ordinals 0, 1 and 2 in declared order.
 */
package app.di;

public enum TaskPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST;

    TaskPriority() {}
}
