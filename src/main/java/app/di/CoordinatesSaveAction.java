/*
 * Validates the two coordinate fields of a dialog when run as a coroutine body and, if both are
 * accepted, stores a GeoLocation and closes the dialog. The fields, layouts, dialog and result
 * holder are captured at construction and carried into each new instance made by create.
 */
package app.di;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;


import android.widget.EditText;

import dralalio.launcher.R;
import dralalio.launcher.dialog.BaseDialog;

import com.google.android.material.textfield.TextInputLayout;

import java.text.NumberFormat;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Parses both coordinate fields. An unparsable field gets an error message;
 * when both parse, the location is stored in the result holder and the dialog is closed.
 */
public final class CoordinatesSaveAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public final WeatherWidget widget;
   public final NumberFormat numberFormat;
   public final EditText xInput;
   public final EditText yInput;
   public final TextInputLayout xInputLayout;
   public final BaseDialog dialog;
   public final TextInputLayout yInputLayout;
   /**
    * Receives the accepted location; it is written only when both values pass, so a failed attempt
    * leaves any earlier value in place.
    */
   public final IconFetcher<GeoLocation> result;

   public CoordinatesSaveAction(WeatherWidget widget, NumberFormat numberFormat, EditText xInput, EditText yInput, TextInputLayout xInputLayout, BaseDialog dialog, TextInputLayout yInputLayout, IconFetcher<GeoLocation> result, Continuation<? super CoordinatesSaveAction> completion) {
      super(2, (Continuation)completion);
      this.widget = widget;
      this.numberFormat = numberFormat;
      this.xInput = xInput;
      this.yInput = yInput;
      this.xInputLayout = xInputLayout;
      this.dialog = dialog;
      this.yInputLayout = yInputLayout;
      this.result = result;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Builds a fresh instance with the same captured fields and the given completion, so each
      // invocation runs on its own state.
      return (Continuation<Unit>)(Continuation)(new CoordinatesSaveAction(this.widget, this.numberFormat, this.xInput, this.yInput, this.xInputLayout, this.dialog, this.yInputLayout, this.result, (Continuation)completion));
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // Casts the first argument to a CoroutineScope, which is otherwise unused, then runs the
      // body at once with Unit as its outcome.
      return ((CoordinatesSaveAction)(Object)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      // Rethrows if the resumed outcome is a failed Kotlin Result, before any field is read.
      ResultKt.throwOnFailure(outcome);
      Float x = this.widget.parseLongitude(this.numberFormat, String.valueOf(this.xInput.getText()));
      // The first value is bounded to the range -90 to 90; for example, 95 becomes null here and
      // gets the same error as unparsable text.
      if (x != null && Math.abs(x.floatValue()) > 90.0F) {
         x = null;
      }
      // The second value goes through the same parser but has no range check here.
      Float y = this.widget.parseLongitude(this.numberFormat, String.valueOf(this.yInput.getText()));
      // Each field is checked separately, so both layouts can show an error from one attempt.
      if (x == null) {
         CharSequence error = (CharSequence)this.dialog.context.getString(R.string.enter_coordinates_error);
         this.xInputLayout.setError(error);
      }

      if (y == null) {
         CharSequence error = (CharSequence)this.dialog.context.getString(R.string.enter_coordinates_error);
         this.yInputLayout.setError(error);
      }

      // The dialog stays open unless both values are set, leaving the user free to correct the
      // input.
      if (x != null && y != null) {
         this.result.value = (new GeoLocation(x.floatValue(), y.floatValue()));
         this.dialog.dismiss();
      }

      return Unit.INSTANCE;
   }
}
