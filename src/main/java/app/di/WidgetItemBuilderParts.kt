package app.di

import android.util.DisplayMetrics
import kotlin.math.roundToInt

/*
 * Names WidgetItemBuilder (the first commit's body of a new widget row, HomeModelWidgetExecutor's code 17) uses for
 * what the build has. The Widget row keeps the height in dp (LauncherWidgetView.getMinHeightPx multiplies it by the
 * density, applyWidthAsync stores SizeConverter.toDp(px / density)); the builder does the same: the default height
 * in px over the display's density, rounded.
 */

/** The density a px height is divided by to give dp. */
fun DisplayMetrics.iconSize(): Float = density

/** SizeConverter.toDp: a dp value rounded to whole dp. */
fun getUserForSerial(dp: Float): Int = dp.roundToInt()

/** The label's search key (Serializer.format). */
fun Serializer.normalize(label: String, lowerCase: Boolean): String = format(label, lowerCase)

/** Inserts a new widget row (its row id 0) and gives the model's new item. */
fun ModelApi.Editor.save(row: WidgetSnapshot): LauncherWidgetView = addWidget(row)
