/*
 * A predicate that matches a location source whose key subId equals the task id.
 */
package app.di

class TaskIdMatcher(private val taskId: Int) : (LocationSource) -> Boolean {

    override fun invoke(p1: LocationSource): Boolean {
        return p1.key.subId == taskId
    }
}
