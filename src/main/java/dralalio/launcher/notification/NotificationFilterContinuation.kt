/*
 * Turns a batch of notifications into copies that carry suggested actions taken from links in
 * their text. Each item is claimed once through its layout's dismissed flag. Its text then goes
 * through the platform text classifier's link detection. The strongest links, at most two and only
 * one per entity type, are classified again to get an action with a title, icon and intent. Only
 * items that yield at least one action appear in the returned list.
 */
package dralalio.launcher.notification

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.SpannableString
import android.text.SpannableStringBuilder
import androidx.core.util.Preconditions as Checks
import app.di.NotificationAction
import app.di.NotificationItem
import android.view.textclassifier.TextClassification as TextClassificationCompat
import android.view.textclassifier.TextClassificationManager
import android.view.textclassifier.TextLinks as TextLinksCompat
import app.di.BuildFlags
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import java.util.Collections
import java.util.Locale

/**
 * Looks for links in the text of every notification that has not been handled yet and returns a copy
 * of each such notification with up to two actions taken from those links.
 */
class NotificationFilterContinuation(private val items: ArrayList<NotificationItem>) :
    suspend (CoroutineScope) -> List<NotificationItem> {

    /**
     * Works over the list given to the constructor, and the scope is never used. Items that
     * produce no action are left out of the result, but their flag has still been set by then.
     */
    override suspend fun invoke(scope: CoroutineScope): List<NotificationItem> {
        val result = ArrayList<NotificationItem>()
        for (item in items) {
            val layout = item.layout
            // getAndSet tests and claims the item in one atomic step, so an item already marked by
            // an earlier pass is skipped rather than processed twice.
            if (layout.dismissedFlag.getAndSet(true)) {
                continue
            }
            var text: CharSequence = layout.text
            val whenTime = item.notification.`when`
            val context = item.context
            val actions: List<NotificationAction>
            // The platform's text links come with Android 9.
            if (text.length == 0 || !BuildFlags.isAtLeastP) {
                actions = emptyList()
            } else {
                // The system's classifier (androidx textclassifier, which wraps it, is not served here).
                val manager = context.getSystemService(TextClassificationManager::class.java)
                val classifier = manager.textClassifier
                // Caps the text handed to the classifier at 100000 characters. Link offsets later
                // index into this shortened text, so it must replace the original before
                // generateLinks is called.
                if (text.length > 100000) {
                    text = text.subSequence(0, 100000)
                }
                var textLinks: TextLinksCompat? = null
                // Any exception from the classifier is swallowed, which leaves textLinks null and
                // is handled the same as finding no links.
                try {
                    textLinks = classifier.generateLinks(TextLinksCompat.Request.Builder(text).build())
                } catch (e: Exception) {
                }
                if (textLinks != null && !textLinks.links.isEmpty()) {
                    // found holds at most two actions, and usedEntities keeps one entity type from
                    // taking both slots, so two URLs in a row yield only one action.
                    val found = ArrayList<NotificationAction>(2)
                    val usedEntities = ArrayList<String>(2)
                    // In the order they stand in the text.
                    for (link in textLinks.links.sortedBy { it.start }) {
                        val entityScores = link
                        if (entityScores.entityCount != 0) {
                            // Only the entity at index 0 is looked at, and its score alone decides
                            // whether the link is used.
                            val entity = entityScores.getEntity(0)
                            if (entity != "") {
                                val score = entityScores.getConfidenceScore(entity)
                                // Only scores strictly above 0.9 pass, so 0.95 is kept and 0.9 is
                                // dropped.
                                if (!(score <= 0.9) && !usedEntities.contains(entity)) {
                                    // linkText spans exactly start to end, so its length equals
                                    // length, and the checks below fail fast on an empty or
                                    // reversed span.
                                    var linkText = text.subSequence(link.start, link.end)
                                    val length = link.end - link.start
                                    Checks.checkArgument(linkText != null)
                                    Checks.checkArgument(length <= linkText.length)
                                    Checks.checkArgument(length > 0)
                                    // Lower-case the scheme of the link, as long as the text keeps its length.
                                    try {
                                        val uri = Uri.parse(linkText.subSequence(0, length).toString())
                                        val scheme = uri.scheme
                                        val lowerScheme = scheme?.lowercase(Locale.ROOT)
                                        if (lowerScheme != null && scheme != lowerScheme) {
                                            val normalized = uri.buildUpon().scheme(lowerScheme).build().toString()
                                            if (normalized.length == length) {
                                                linkText = SpannableString(
                                                    SpannableStringBuilder(linkText).replace(0, length, normalized))
                                            }
                                        }
                                    } catch (e: Exception) {
                                    }
                                    // The notification's when value, placed in the device's
                                    // default zone, is given as the reference time so relative
                                    // dates in the text are resolved against it.
                                    val referenceTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(whenTime), ZoneId.systemDefault())
                                    // Only the first action the classifier suggests is kept for
                                    // each link.
                                    val action = classifier.classifyText(
                                        TextClassificationCompat.Request.Builder(linkText, 0, length).setReferenceTime(referenceTime).build()).actions.firstOrNull()
                                    if (action != null) {
                                        var drawable: Drawable? = null
                                        try {
                                            drawable = action.icon.loadDrawable(context)
                                        } catch (e: NullPointerException) {
                                        }
                                        // A BitmapDrawable with no bitmap is handled the same as a
                                        // missing icon, so the action gets a null drawable.
                                        if (drawable == null || (drawable is BitmapDrawable && drawable.bitmap == null)) {
                                            drawable = null
                                        }
                                        found.add(NotificationAction(null, action.title, drawable, action.actionIntent))
                                        usedEntities.add(entity)
                                        // Scanning of further links stops as soon as two actions
                                        // are collected.
                                        if (found.size >= 2) {
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    }
                    actions = found
                } else {
                    actions = emptyList()
                }
            }
            if (!actions.isEmpty()) {
                // The copy carries the new actions. Its own flag is set too, so a later pass over
                // these items does not pick the copy up again.
                val itemActions = NotificationItem(item, null, actions, 10)
                itemActions.layout.dismissedFlag.getAndSet(true)
                result.add(itemActions)
            }
        }
        return result
    }
}
