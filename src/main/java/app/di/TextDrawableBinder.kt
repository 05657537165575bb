/*
 * Binds a row that shows a host's label and an icon looked up by name in an icon pack's resources.
 * A click hands the host to the callback, and a long press shows the label in a toast. Binding
 * sets the header text at once and passes bindIcon the cached drawable with a block. On the
 * settings holder's default context, that block turns the host's icon name into a drawable
 * resource, falls back when none loads, and passes the result through the loader before caching it
 * in drawable.
 */
package app.di

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import kotlinx.coroutines.withContext
// The binder's names: an icon pack's resources, the IO context's holder, the rows' holders (the icon row's
// own), the long-press host, the text icon, the error report and the rows' base
import app.di.PackageResources as ResourceContext
import app.di.SettingsHolder as sp
import app.di.ItemViewHolder as BaseHolder
import app.di.IconHeaderViewHolder as ItemViewHolder
import app.di.ItemLauncher as ActionInfo
import app.di.CountDrawable as TextDrawable
import app.di.ErrorReporter.reportError as logException
import app.di.BinderRow as BaseBinder

internal class TextDrawableBinder(
    private val context: Context,
    private val host: BindHost<TextDrawable>,
    private val loader: IconCacheHandle,
    private val resources: ResourceContext,
    private val callback: (BindHost<TextDrawable>) -> Unit
) : BaseBinder(supportedActions = 15) {

    private val text = host.label
    /**
     * Holds the last icon the bind block produced, the fallback included, and is handed to
     * bindIcon on later binds.
     */
    var drawable: Drawable? = null

    override fun onClick(actionCallback: ActionCallback, holder: BaseHolder, view: View) {
        callback(host)
    }

    override fun onLongClick(action: ActionInfo, holder: BaseHolder, view: View): Boolean {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        return true
    }

    override fun bind(m: BaseHolder) {
        require(m is ItemViewHolder)
        m.headerTextView.text = text
        m.bindIcon(drawable) {
            withContext(sp.defaultSettings) {
                val icon = host.icon
                // Names that are empty or start with a digit are not looked up as resources
                val resId = when {
                    icon.isEmpty() || Character.isDigit(icon.first()) -> 0
                    else -> try {
                        resources.resources.getIdentifier(icon, "drawable", resources.packageName)
                    } catch (e: Exception) {
                        0
                    }
                }

                // A zero id means no drawable, whether the name was skipped, getIdentifier found
                // no match, or the lookup threw.
                var d = when (resId) {
                    0 -> null
                    else -> try {
                        ResourcesCompat.getDrawable(resources.resources, resId, null)
                    } catch (e: Resources.NotFoundException) {
                        null
                    } catch (e: Exception) {
                        logException(e)
                        null
                    }
                }
                // With no drawable, the fallback is returned as is and skips the loader, but it is
                // still cached below.
                d ?: return@withContext FallbackDrawable.create(context)
                loader.load(d, null, false)
            }.also { drawable = it }
        }
    }
}
