package app.di;

/** Consumer whose {@code accept} always throws a {@link NullPointerException}. */
public final class NullConsumer implements ValueConsumer {
    public static final NullConsumer INSTANCE = new NullConsumer();

    @Override
    public final void accept(ConsumedValue t) {
        t.getClass();
        throw null;
    }
}
