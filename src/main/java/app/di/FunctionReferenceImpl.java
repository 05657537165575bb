package app.di;

/**
 * kotlin's function reference under the name DialogDismissAction (the category menu's decompiled member reference)
 * extends, built from its arity alone as that file's constructor builds it.
 */
public abstract class FunctionReferenceImpl extends kotlin.jvm.internal.FunctionReference {
    public FunctionReferenceImpl(int arity) {
        super(arity);
    }
}
