package app.di;

public interface CacheStore2 {
    void setExpiryTime(AppListener listener);

    Object load(Continuation<? super Unit> continuation);
}
