package app.di

class TaskIdMatcher(private val taskId: Int) : (LoaderContext) -> Boolean {

    override fun invoke(p1: LoaderContext): Boolean {
        return p1.task.id == taskId
    }
}
