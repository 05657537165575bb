/*
 * Base class for suspend lambdas; it keeps the arity given at construction, reports it through
 * getArity, and passes the completion on to ContinuationImpl2.
 */
package app.di;

public abstract class SuspendLambda extends ContinuationImpl2 implements IndexedFlow<Object> {
  public final int arity;

  public SuspendLambda(int arity, ResultCallback4<Object> completion) {
    super(completion);
    this.arity = arity;
  }

  @Override
  public final int getArity() {
    return arity;
  }

  // Without a completion the lambda is rendered in its lambda form.
  @Override
  public final String toString() {
    String string;
    if (completion == null) {
      string = LambdaRenderer.renderLambdaToString(this);
    } else {
      string = super.toString();
    }
    return string;
  }
}
