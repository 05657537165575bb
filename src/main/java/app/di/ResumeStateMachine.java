/*
 * Continuation frame for FontManager.execute. It stores the resumed result, sets the sign bit of
 * label while keeping its lower bits, and calls execute again with itself; for example, label 1
 * becomes 0x80000001.
 */
package app.di;

public final class ResumeStateMachine extends ContinuationImpl2 {

    public final FontManager receiver;

    public int label;

    public Object result;

    public FontManager owner;

    public ResumeStateMachine(FontManager receiver, ResultCallback4<? super ResumeStateMachine> $completion) {
        super($completion);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return FontManager.execute(this.receiver, this);
    }
}
