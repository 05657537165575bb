package app.di

import android.view.View

/** Sets up a dialog's animation view (its size and scaling) before the animation plays. */
interface SizeApplier : (View) -> Unit
