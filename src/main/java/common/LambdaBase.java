package common;

/**
 * shared.LambdaBase (kotlin's Lambda of the given arity) under the name FinishActivityLambda
 * imports it by.
 */
public abstract class LambdaBase extends shared.LambdaBase {
    protected LambdaBase(int arity) {
        super(arity);
    }
}
