package app.di;

import dralalio.launcher.dialog.SimpleSheetDialog;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * What a Pro feature's toggle dialog runs when the user leaves the feature as it is (the
 * onUnchanged callback of DialogBuilder.setAnimatedDialog).
 */
public interface DialogIconSpec extends Function2<SimpleSheetDialog, Continuation<? super Unit>, Object> {
}
