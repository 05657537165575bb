package app.di;

/** Kotlin's one-argument function under the short name the decompiled lambdas implement (WellbeingUpdateAction). */
@SuppressWarnings("rawtypes")
public interface Function extends kotlin.jvm.functions.Function1 {
}
