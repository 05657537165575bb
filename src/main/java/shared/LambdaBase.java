package shared;

@SuppressWarnings("rawtypes")
/** kotlin's Lambda (a function object of the given arity), as the wallpaper tile's click handler extends it. */
public abstract class LambdaBase extends kotlin.jvm.internal.Lambda {
    protected LambdaBase(int arity) {
        super(arity);
    }
}
