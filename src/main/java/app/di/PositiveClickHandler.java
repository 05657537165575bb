/*
 * Click callback that records the positive choice by storing DialogTarget.POSITIVE in a shared
 * AtomicReference, ignoring which view was clicked.
 */
package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import java.util.concurrent.atomic.AtomicReference;

public final class PositiveClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final AtomicReference<DialogTarget> holder;

    public PositiveClickHandler(AtomicReference<DialogTarget> holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public final Unit invoke(View view) {
        // set overwrites any earlier value, so the last click wins, and other threads see it
        // through the AtomicReference.
        this.holder.set(DialogTarget.POSITIVE);
        return Unit.INSTANCE;
    }
}
