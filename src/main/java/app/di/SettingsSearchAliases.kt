package app.di

import app.di.AppLifecycle.OnboardingEvent

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

/*
 * The settings and search pages' names for classes that stand in the project under other names.
 */

/** A drawable resource of the app (vector drawables included, as on older systems). */
fun Context.getDrawableRes(resId: Int): Drawable =
    requireNotNull(AppCompatResources.getDrawable(this, resId)) { "No drawable for resource $resId" }

/** The height of the spacer above the search results: the toolbar's space at the top of the page. */
fun ColorPalette2.getSpacing(): Int = toolbarSpace

/** The home screen's event hub that the search page posts to (AppLifecycle.touchInterception). */
fun AppLifecycle.bus(): AppLifecycle.TouchInterception = touchInterception

fun AppLifecycle.TouchInterception.post(event: OnboardingEvent) = update(event)
