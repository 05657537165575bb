/*
 * Reads an icon pack's XML, first as a compiled xml resource and otherwise from its assets, and
 * builds two things from it: titled lists of drawable names, and a map from component names to
 * drawables plus fallback images and a scale. buildCategoryFlow streams categories on the IO
 * dispatcher through openXml, and loadCategories collects that stream into an IconPack.
 * parseAppFilter reads "appfilter" in a single pass. resolveString turns "@" references in
 * category titles into text and falls back to the raw value.
 */
package app.di

import android.content.pm.PackageManager
import android.content.res.Resources
import android.util.ArrayMap
import android.util.Xml
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.toCollection
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory
import app.di.IconPack.Category
import app.di.IconPack.CategoryItem
import timber.log.Timber

object IconPackLoader {

    /**
     * The flow is cold, so no parsing happens until it is collected. Each category is emitted when
     * the next "category" tag appears or when the document ends, so its item list is complete when
     * it is emitted.
     */
    fun buildCategoryFlow(pack: PackageResources, state: Serializer) =
        flow {
            var currentCategory: Category? = null
            var currentItems = mutableListOf<CategoryItem>()
            try {
                // If no "drawable" xml can be opened, the flow completes without emitting
                // anything.
                val xml = openXml(pack, "drawable") ?: return@flow
                while (xml.next() != XmlPullParser.END_DOCUMENT) {
                    if (xml.eventType != XmlPullParser.START_TAG) continue
                    when (xml.name) {
                        "category" -> {
                            // Emit previous category if it has items
                            currentCategory?.let {
                                if (it.items.isNotEmpty()) emit(it)
                            }
                            val title = xml.getAttributeValue(null, "title")
                            // A new list is needed here because the category just emitted still
                            // holds the old list, and adding to it would change that category.
                            currentItems = mutableListOf()
                            currentCategory = Category(
                                title = resolveString(pack, title),
                                items = currentItems
                            )
                        }
                        "item" -> {
                            // An item without a drawable attribute is skipped. Items that come
                            // before the first category tag go into the first list, which is
                            // dropped once a category tag appears.
                            val drawable = xml.getAttributeValue(null, "drawable") ?: continue
                            currentItems.add(CategoryItem(state = state, id = drawable))
                        }
                    }
                }
                // Emit last category
                currentCategory?.let { if (it.items.isNotEmpty()) emit(it) }
                // If no categories found, emit all items as one untitled category
                if (currentCategory == null && currentItems.isNotEmpty()) {
                    // This case is reached only when the document has no category tag at all.
                    emit(Category(title = null, items = currentItems))
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the collector's cancellation still takes effect. Any
                // other error is logged, and the flow ends with the categories already emitted.
                throw e
            } catch (e: Exception) { Timber.e(e) }
        }.flowOn(Dispatchers.IO)

    fun openXml(pack: PackageResources, name: String): XmlPullParser? {
        val packageName = pack.packageName
        val resources = pack.resources
        return try {
            // getIdentifier returns 0 when no such resource exists, so 0 selects the assets path
            // "<name>.xml".
            val xmlId = resources.getIdentifier(name, "xml", packageName)
            if (xmlId != 0) {
                resources.getXml(xmlId)
            } else {
                XmlPullParserFactory.newInstance().newPullParser().apply {
                    setInput(resources.assets.open("$name.xml"), Xml.Encoding.UTF_8.toString())
                }
            }
        } catch (_: PackageManager.NameNotFoundException) {
            // Each failure is turned into null, so callers only have to check for a missing
            // parser.
            null
        } catch (_: FileNotFoundException) {
            Timber.w(FileNotFoundException("File $name could not be found for package $packageName"))
            null
        } catch (e: IOException) {
            Timber.e(e)
            null
        } catch (e: XmlPullParserException) {
            Timber.e(e)
            null
        }
    }

    suspend fun loadCategories(pack: PackageResources, state: Serializer): IconPack {
        // Suspends until the flow completes. If parsing fails partway, only the categories emitted
        // before the failure are kept.
        val categories = buildCategoryFlow(pack, state).toCollection(ArrayList())
        return IconPack(resources = pack, items = categories)
    }

    @JvmStatic
    fun parseAppFilter(pack: PackageResources): ComponentIconMap {
        // A null parser skips the loop, so the result is an empty map with the default settings.
        val xml = openXml(pack, "appfilter")
        val iconBacks = mutableListOf<String>()
        var iconUpon: String? = null
        var iconMask: String? = null
        var iconFactor = 1f

        // Component name → drawable name, presized for large icon packs.
        val componentToDrawable = ArrayMap<String, String>(512)
        try {
            while (xml != null && xml.next() != XmlPullParser.END_DOCUMENT) {
                if (xml.eventType != XmlPullParser.START_TAG) continue
                when (xml.name) {
                    "item" -> {
                        val component = xml.getAttributeValue(null, "component") ?: continue
                        val drawable = xml.getAttributeValue(null, "drawable") ?: continue
                        // Only store entries whose drawable starts with a lowercase letter,
                        // or with '_' followed by more characters.
                        if (drawable.isNotEmpty() &&
                            (drawable[0] in 'a'..'z' || (drawable[0] == '_' && drawable.length > 1))) {
                            // If a component appears more than once, the later entry overwrites
                            // the earlier one.
                            componentToDrawable[component] = drawable
                        }
                    }
                    "iconback" -> {
                        for (i in 0 until xml.attributeCount) {
                            // Every attribute of an iconback tag is added in order, whatever its
                            // name.
                            iconBacks.add(xml.getAttributeValue(i))
                        }
                    }
                    "iconmask" -> {
                        // The "img" attribute is preferred, else the first attribute. A later tag
                        // overrides an earlier one, and a tag with no attributes resets the value
                        // to null.
                        iconMask = if (xml.attributeCount > 0) (xml.getAttributeValue(null, "img") ?: xml.getAttributeValue(0)) else null
                    }
                    "iconupon" -> {
                        iconUpon = if (xml.attributeCount > 0) (xml.getAttributeValue(null, "img") ?: xml.getAttributeValue(0)) else null
                    }
                    "scale" -> {
                        // A missing or unparsable factor falls back to 1
                        iconFactor = if (xml.attributeCount > 0) {
                            val factor = xml.getAttributeValue(null, "factor") ?: xml.getAttributeValue(0)
                            // For example, "0.8" gives 0.8f and "big" gives 1f.
                            try { factor.toFloat() } catch (_: NumberFormatException) { 1f }
                        } else 1f
                    }
                }
            }
        } catch (_: XmlPullParserException) {
        } catch (e: Exception) {
            // In both catch branches, everything parsed before the error is still used below.
            Timber.e(e)
        }

        val filterInfo = IconPackFallbackResources(pack, iconBacks, iconUpon, iconMask, iconFactor)
        return ComponentIconMap(componentToDrawable, pack, filterInfo)
    }

    fun resolveString(pack: PackageResources, s: String?): String? {
        val resources: Resources = pack.resources
        var packageName: String = pack.packageName

        return try {
            // For example, "@123" gives getString(123), and "@string/title" fails toInt, is split
            // into ["string", "title"] and is looked up by name.
            if (s != null && s.startsWith("@")) {
                try { resources.getString(s.substring(1).toInt()) }
                catch (_: NumberFormatException) {
                    // "@type/name" reference
                    val packs = s.substring(1).split('/').dropLastWhile { it.isEmpty() }.toTypedArray()
                    // A failed check throws, and the outer catch then returns s unchanged.
                    check(packs.size >= 2)
                    resources.getString(resources.getIdentifier(packs[1], packs[0], packageName))
                }
                catch (_: Resources.NotFoundException) {
                    // Reached when a numeric id is missing. Splitting "123" yields one part, so
                    // the check fails and s is returned. A failed name lookup gives id 0,
                    // getString throws, and s is returned.
                    val packs = s.substring(1).split('/').dropLastWhile { it.isEmpty() }.toTypedArray()
                    check(packs.size >= 2)
                    resources.getString(resources.getIdentifier(packs[1], packs[0], packageName))
                }
            } else s
        } catch (_: Exception) { s }
    }
}
