package app.di;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendFunction;

/*
 * kotlin's coroutine classes under the names the decompiled coroutine bodies of app.di use (their
 * copies stay out): ResultCallback4 is a Continuation, SuspendLambda kotlin's SuspendLambda (its
 * ContinuationImpl and SuspendFunction: the bodies implement the raw Function2 themselves).
 * Package-private, so this file carries them under the copies' names.
 */
interface ResultCallback4<T> extends Continuation<T> {
}

abstract class SuspendLambda extends ContinuationImpl implements SuspendFunction, ResultCallback4<Object> {
    /** How many arguments the body takes, as kotlin's SuspendLambda keeps it. */
    private final int arity;

    @SuppressWarnings("unchecked")
    protected SuspendLambda(int arity, ResultCallback4<?> completion) {
        super((Continuation<Object>) completion);
        this.arity = arity;
    }

    /** A body built on kotlin's own Continuation (SuggestionsUpdateAction), as kotlin's SuspendLambda takes it. */
    @SuppressWarnings("unchecked")
    protected SuspendLambda(int arity, Continuation<?> completion) {
        super((Continuation<Object>) completion);
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }

    /** kotlin's invoke of a two-argument body (receiver, completion), which the decompiled bodies name apply. */
    public Object invoke(Object receiver, Object completion) {
        return apply(receiver, completion);
    }

    /**
     * The body's own create, on the copy's continuation type; a body that creates itself on kotlin's
     * Continuation (overriding the create below) is created through that one.
     */
    @SuppressWarnings("unchecked")
    public ResultCallback4<Unit> create(Object value, ResultCallback4<?> completion) {
        return (ResultCallback4<Unit>) (Object) create(value, (Continuation<?>) completion);
    }

    /** kotlin starts the body through here: its completion is handed on as a ResultCallback4. */
    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return create(value, completion instanceof ResultCallback4 ? (ResultCallback4<?>) completion : new CompletionCallback<>(completion));
    }

    /**
     * The bodies' start under the name the decompiled ones give it (ClearPagesLambda's apply): the body created on the
     * completion runs with Unit, as kotlin's SuspendLambda starts when it is invoked.
     */
    public Object apply(Object value, Object completion) {
        return ((SuspendLambda) (Object) create(value, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    /** A completion that isn't a ResultCallback4: resumes it with the body's result. */
    static final class CompletionCallback<T> implements ResultCallback4<T> {
        private final Continuation<T> completion;

        CompletionCallback(Continuation<T> completion) {
            this.completion = completion;
        }

        @Override
        public CoroutineContext getContext() {
            return completion.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            completion.resumeWith(result);
        }
    }
}

/** kotlin's SuspendLambda (a suspend function object of the given arity) under the name the Java suspend bodies that start themselves extend. */
abstract class SuspendLambdaBase extends kotlin.coroutines.jvm.internal.SuspendLambda {
    protected SuspendLambdaBase(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}

/** kotlin's Function3 under the name the three-argument suspend bodies implement (dialog, view, continuation). */
interface TriFunction extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}

/**
 * kotlin's SuspendLambda under the name the pack icon page's body (ComponentLookup) extends: a suspend function object of
 * the given arity whose create and apply (kotlin's invoke) are the body's own; a completion that isn't a ResultCallback4
 * is handed on as one.
 */
abstract class SuspendBlock extends ContinuationImpl implements SuspendFunction, ResultCallback4<Object> {
    private final int arity;

    @SuppressWarnings("unchecked")
    protected SuspendBlock(int arity, ResultCallback4<?> completion) {
        super((Continuation<Object>) completion);
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }

    public abstract ResultCallback4 create(Object value, ResultCallback4<?> completion);

    public abstract Object apply(Object receiver, Object completion);

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object invoke(Object receiver, Object completion) {
        return apply(receiver, completion instanceof ResultCallback4 ? completion : new SuspendLambda.CompletionCallback((Continuation<?>) completion));
    }
}

/** kotlin's Function2 under the name the pack icon page's body (ComponentLookup) implements. */
interface TwoArgFunction<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
