package app.di

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

/**
 * The purchase screen's benefit icon: the drawable [iconRes] in white on the gradient between the
 * two colours of [colors] (a GradientColorCache step, as DataRepository draws its icons).
 */
fun TintedIconDrawable(context: Context, @DrawableRes iconRes: Int, colors: Pair<Int, Int>): Drawable =
    BadgeDrawable(context, AppCompatResources.getDrawable(context, iconRes), colors)
