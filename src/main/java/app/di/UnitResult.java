package app.di;

/** kotlin's Unit under the name ViewClickAction2 returns it by. */
final class UnitResult {
    static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitResult() {
    }
}
