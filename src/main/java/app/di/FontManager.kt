/*
 * Chooses, loads and publishes the launcher's typefaces from a stored font type: 0 system, 2 and 3
 * bundled sets, 1 a user-imported file. reloadFontSet builds a TypefaceSet into fontSet and emits
 * it on a one-slot replay flow, so getFontSet and getFontState read the same state, and
 * construction runs it once before registering with appState. importFont copies a picked document
 * into the font folders, trimFontCache prunes older files, and saveCustomFont stores the name,
 * type and measured scale before applyFont rebuilds or restarts. Preference writes commit
 * synchronously only in debug mode, the same mode in which applyFont restarts the app.
 */
package app.di

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.TypedValue
import androidx.core.content.edit
import androidx.core.content.res.ResourcesCompat
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogHost
import dralalio.launcher.util.SwitchCaseException
import java.io.File
import java.io.FileOutputStream
import kotlin.math.abs
import kotlin.math.max
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

public class FontManager(
    val scope: CoroutineScope,
    val context: Context,
    @JvmField val preferences: SharedPreferences,
    private val fileLauncher: AppLifecycle,
    val dialog: DialogHost,
    @JvmField
    val appState: AppRegistry,
    @JvmField val resolver: ActionRunner,
    val analytics: Navigator,
    val eventLogger: AnalyticsTracker2,
) : ClockSource2, AppRegistry.SettingsChangeListener {

    /**
     * replay = 1 with DROP_OLDEST means tryEmit never fails and each new collector first receives
     * the latest set; older sets are dropped rather than buffered.
     */
    private val fontFlow: MutableSharedFlow<TypefaceSet> =
        MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val fontStateFlow: SharedFlow<TypefaceSet> = fontFlow.asSharedFlow()

    /**
     * Set by reloadFontSet; getFontSet throws if read before the first reload, which the init
     * block performs.
     */
    private lateinit var fontSet: TypefaceSet
    /**
     * These two must stay declared above the init block: property initializers run in source
     * order, and reloadFontSet reads them during construction.
     */
    val fontsDir: File = File(context.filesDir, "fonts")
    val noBackupDir: File = File(fontsDir, "no-backup")

    /**
     * Loading first means fontSet is set and emitted before this object is registered with
     * appState.
     */
    init {
        reloadFontSet()
        appState.addListener(this, false)
    }

    /**
     * Display name and byte size read from the content query in importFont.
     */
    public class FileInfo(public val name: String?, public val size: Long)

    /**
     * Builds the type-3 set from bundled Work Sans and Josefin Sans resources; a missing resource
     * is reported and the system default set is used instead. fontResource returns null without
     * throwing when the context is restricted, so entries can be null.
     */
    private fun loadBundledFontSet(): TypefaceSet {
        return try {
            val regular = fontResource(R.font.work_sans)
            fontResource(R.font.work_sans_italic)
            val josefin = fontResource(R.font.josefin_sans)
            val josefinAlt = fontResource(R.font.josefin_sans)
            val josefinBold = fontResource(R.font.josefin_sans_bold)
            val josefinRegular = fontResource(R.font.josefin_sans_regular)
            val josefinLight = fontResource(R.font.josefin_sans_light)
            TypefaceSet(
                regular,
                josefin,
                josefinAlt,
                josefinBold,
                josefinRegular,
                josefinLight,
                null,
                false,
                0
            )
        } catch (e: Resources.NotFoundException) {
            ErrorReporter.reportError(e)
            defaultFontSet()
        }
    }

    /**
     * Rebuilds only after a successful outcome and only for type 3, or type 1 outside debug mode;
     * && binds tighter than ||, so a debug build still rebuilds for type 3.
     */
    public override fun onComplete(outcome: Outcome) {
        if (outcome is Outcome.Success) {
            val fontType = getFontType()
            if (fontType == 3 || fontType == 1 && !isDebugMode()) {
                applyFont()
            }
        }
    }

    /**
     * Outside debug mode fontSet is rebuilt in this instance before the home activity is
     * recreated, so the recreated screen reads the new set.
     */
    public fun applyFont(): Unit {
        if (isDebugMode()) {
            AppRestarter.restartApp(context)
        } else {
            reloadFontSet()
            fileLauncher.recreateHomeActivity(scope)
        }
    }

    public override fun getFontSet(): TypefaceSet = fontSet

    // Types 1 (custom) and 3 fall back to 2 unless appState allows them.
    fun getFontType(): Int {
        // Type 2 is used when nothing is stored. Example: a stored 1 while
        // appState.isFontSelected() is false returns 2, and reloadFontSet then builds the bundled
        // type-2 set.
        val fontType = preferences.getInt("dralalio.launcher.key.FONT_TYPE", 2)
        return if (appState.isFontSelected() || fontType != 1 && fontType != 3) fontType else 2
    }

    fun setFontType(i: Int): Unit {
        // Rejects types 1 and 3 with IllegalArgumentException unless appState allows them,
        // matching getFontType's fallback; androidx edit commits synchronously when commit is true
        // and applies asynchronously otherwise.
        require(appState.isFontSelected() || i != 1 && i != 3)
        val commit = isDebugMode()
        preferences.edit(commit = commit) {
            putInt("dralalio.launcher.key.FONT_TYPE", i)
        }
    }

    public override fun getFontState(): SharedFlow<TypefaceSet> = fontStateFlow

    public override fun getFontName(): String {
        val fontType: Int = getFontType()
        // Maps the effective type, not the stored one; type 1 shows the imported file name without
        // its extension, e.g. "MyFont.ttf" becomes "MyFont", and any other value throws
        // SwitchCaseException.
        return when (fontType) {
            0 -> context.getString(R.string.font_name_system)
            1 -> {
                val name: String? = preferences.getString("dralalio.launcher.key.CUSTOM_FONT_FILE_NAME", null)
                if (name.isNullOrEmpty()) {
                    context.getString(R.string.font_name_fallback)
                } else {
                    stripExtension(name)
                }
            }

            2 -> context.getString(R.string.font_name_default_v2)
            3 -> context.getString(R.string.font_family_niagara_pro)
            else -> throw SwitchCaseException(getFontType())
        }
    }

    public override fun refreshOnResume() {
        // Bundled and system sets are built with a null scale, so only type 1 is re-measured; a
        // changed scale triggers applyFont.
        if (getFontType() != 1) {
            return
        }
        if (updateFontScale(getFontSet().getTypeface(true, false))) applyFont()
    }

    // Compares glyph heights against Josefin Sans to derive the scale factors; returns true if they changed.
    private fun updateFontScale(typeface: Typeface): Boolean {
        // The saved pair is read before measuring so the new values can be compared with it; both
        // keys default to 1.0 when never written.
        val prefs = preferences
        val savedScale = FontScale(
            prefs.getFloat("dralalio.launcher.key.FONT_SCALE", 1.0f),
            prefs.getFloat("dralalio.launcher.key.FONT_SCALE_UPPERCASE", 1.0f)
        )
        val sourceTypeface = fontResource(R.font.josefin_sans_regular)
        val sourcePaint = Paint()
        sourcePaint.typeface = sourceTypeface
        // Both paints draw at 100 pixels so the glyph heights of the two fonts are compared at the
        // same size.
        sourcePaint.textSize = 100.0f
        val customPaint = Paint()
        customPaint.typeface = typeface
        customPaint.textSize = 100.0f

        // 52 letters with the 26 capitals first, so half is 26.
        val chars = ('A'..'Z').joinToString("") + ('a'..'z').joinToString("")
        val length = chars.length
        val half = chars.length / 2
        val bounds = Rect()
        var allScale = 0.0f
        var uppercaseScale = 0.0f
        for (index in 0..chars.length - 1) {
            customPaint.getTextBounds(chars, index, index + 1, bounds)
            // Height is the larger distance from the baseline to the top or bottom of the glyph's
            // bounds.
            val customHeight = max(abs(bounds.top), abs(bounds.bottom))
            sourcePaint.getTextBounds(chars, index, index + 1, bounds)
            // Reference height over custom height, clamped. Example: Josefin 70 and custom 80
            // gives 0.875; custom 40 gives 1.75, kept as 1.35.
            val ratio = (max(abs(bounds.top), abs(bounds.bottom)).toFloat() / customHeight).coerceIn(0.75f, 1.35f)
            // Dividing each ratio by the count as it is added makes allScale the mean over all 52
            // letters and uppercaseScale the mean over the 26 capitals.
            allScale += ratio / length
            // The first half of the characters are the uppercase letters.
            if (index < half) {
                uppercaseScale += ratio / half
            }
        }

        // Both keys are written together only when the new pair differs from the saved one, and
        // true tells the caller to rebuild.
        return if (FontScale(allScale, uppercaseScale) != savedScale) {
            preferences.edit(commit = isDebugMode()) {
                putFloat("dralalio.launcher.key.FONT_SCALE", allScale)
                putFloat("dralalio.launcher.key.FONT_SCALE_UPPERCASE", uppercaseScale)
            }
            true
        } else false
    }

    public override fun collectFontChanges(prompt: DialogFactoryImpl) {
        // The font listing is built on the IO dispatcher; withContext returns to scope's context
        // before the picker is built and handed to dialog.
        scope.launch {
            val fontItems = withContext(Dispatchers.IO, FontDirectoryLoader(this@FontManager))

            val newDialog = FontPickerBuilder(this@FontManager, fontItems)

            dialog.applySelection(FontPickerRequest(prompt.context, prompt.payload, newDialog), null)
        }
    }

    private fun reloadFontSet(): Unit {
        fontSet = when (getFontType()) {
            0 -> defaultFontSet()
            1 -> {
                // A missing file name, a file in neither folder, or a file loadTypeface rejects
                // all leave customFontSet null.
                val fileName: String? = preferences.getString("dralalio.launcher.key.CUSTOM_FONT_FILE_NAME", null)
                val customFontSet: TypefaceSet? = if (fileName != null) {
                    // fontsDir is checked before noBackupDir, the two places importFont writes to
                    // depending on size.
                    val customFile: File? = File(fontsDir, fileName).takeIf { it.exists() }
                        ?: File(noBackupDir, fileName).takeIf { it.exists() }
                    val typeface: Typeface? = customFile?.let { loadTypeface(it) }
                    if (typeface != null) {
                        Typeface.create(typeface, Typeface.ITALIC)
                        val bold = Typeface.create(typeface, Typeface.BOLD)

                        // Hybrid mode, on by default, puts bundled Work Sans in the first slot and
                        // the custom face elsewhere; the boolean passed below is true when both
                        // slots hold the same typeface, as when hybrid is off or Work Sans fails
                        // to load.
                        val logoTypeface: Typeface? =
                            if (preferences.getBoolean("dralalio.launcher.key.CUSTOM_FONT_USE_HYBRID_MODE", true)) {
                                try {
                                    fontResource(R.font.work_sans)
                                } catch (e: Resources.NotFoundException) {
                                    ErrorReporter.reportError(e)
                                    typeface
                                }
                            } else {
                                typeface
                            }
                        // Scale values come from the last updateFontScale run, or 1.0 if none has
                        // run.
                        val fontScale = preferences.getFloat("dralalio.launcher.key.FONT_SCALE", 1.0f)
                        val uppercaseScale = preferences.getFloat("dralalio.launcher.key.FONT_SCALE_UPPERCASE", 1.0f)

                        TypefaceSet(
                            logoTypeface,
                            typeface,
                            typeface,
                            bold,
                            typeface,
                            null,
                            FontScale(fontScale, uppercaseScale),
                            logoTypeface == typeface,
                            0
                        )
                    } else {
                        null
                    }
                } else {
                    null
                }
                // On failure the stored type becomes 3 and the bundled set is used. setFontType's
                // require holds here because getFontType only returns 1 when
                // appState.isFontSelected() is true, which also permits 3.
                customFontSet ?: run {
                    setFontType(3)
                    loadBundledFontSet()
                }
            }
            2 -> {
                // Type 2 mixes Work Sans and Josefin Sans; any missing resource falls back to the
                // system default set.
                try {
                    val work = fontResource(R.font.work_sans)
                    fontResource(R.font.work_sans_italic)
                    val workMedium = fontResource(R.font.work_sans_medium)
                    val josefin = fontResource(R.font.josefin_sans)
                    val josefinBold = fontResource(R.font.josefin_sans_bold)
                    val workBody = fontResource(R.font.work_sans)
                    val josefinLight = fontResource(R.font.josefin_sans_light)
                    TypefaceSet(
                        work,
                        workMedium,
                        josefin,
                        josefinBold,
                        workBody,
                        josefinLight,
                        null,
                        false,
                        0
                    )
                } catch (e: Resources.NotFoundException) {
                    ErrorReporter.reportError(
                        e
                    )
                    defaultFontSet()
                }
            }
            3 -> loadBundledFontSet()
            else -> throw SwitchCaseException(getFontType())
        }
        // Emitted after every reload; with the replay slot, current and later collectors both see
        // the new set.
        fontFlow.tryEmit(getFontSet())
    }

    public fun saveCustomFont(sourceFile: File, typeface: Typeface): Unit {
        // Only files directly inside the two font folders are accepted, the only places
        // reloadFontSet looks up the stored name.
        require(sourceFile.parentFile == fontsDir || sourceFile.parentFile == noBackupDir)
        require(appState.isFontSelected())
        try {
            // Marks the file as most recently modified, so trimFontCache, which deletes the oldest
            // files first, reaches it last in later trims.
            sourceFile.setLastModified(System.currentTimeMillis())
        } catch (e: SecurityException) {
            ErrorReporter.reportError(
                e
            )
        }
        // Order matters: the name and type are stored and the scale measured before applyFont,
        // because reloadFontSet reads all three.
        val name: String = sourceFile.name
        val commit = isDebugMode()
        preferences.edit(commit = commit) {
            putString("dralalio.launcher.key.CUSTOM_FONT_FILE_NAME", name)
        }
        setFontType(1)
        updateFontScale(typeface)
        eventLogger.logEvent("font_changed")
        applyFont()
    }

    /**
     * Returns null instead of loading when the context is restricted; ResourcesCompat.getFont
     * throws Resources.NotFoundException for an unknown id, which the callers above catch.
     */
    fun fontResource(id: Int): Typeface? = if (context.isRestricted) null else ResourcesCompat.getFont(context, id)

    /** A bundled font by its resource, under the name the Java callers use (FontHeaderStyler's Josefin Sans header). */
    fun getTypeface(id: Int): Typeface? = fontResource(id)


    public suspend fun importFont(): Unit {
        // Opens the system document picker for any openable file; whether it is a font is left to
        // loadTypeface.
        val intent: Intent = Intent("android.intent.action.GET_CONTENT").addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
        // Returns silently when the launch yields nothing or resultCode is not RESULT_OK (-1), so
        // a cancelled pick shows no error.
        val result = fileLauncher.startActivityForResult(intent, 5404, null)?.takeIf {
            it.resultCode == -1
        } ?: return
        // Every early return@importing false ends in the IMPORT_FAILED message below.
        val imported: Boolean = run importing@{
            val uri = result.data?.data ?: return@importing false
            if (!appState.isFontSelected()) return@importing false
            val fileInfo: FileInfo? = try {
                // Reads name and size from the first row; a SecurityException is dropped silently
                // while other errors are reported, and both fail the import.
                context.contentResolver.query(uri, null, null, null, null)?.use {
                    when (it.moveToFirst()) {
                        true -> FileInfo(it.getString(it.getColumnIndexOrThrow("_display_name")), it.getLong(
                            it.getColumnIndexOrThrow("_size")))
                        else -> null
                    }
                }
            } catch (e: SecurityException) {
                null
            } catch (e: Exception) {
                ErrorReporter.reportError(e)
                null
            }
            if (fileInfo == null) return@importing false
            // Only the last path segment is used, so the name cannot point outside the font folders.
            val name: String = fileInfo.name?.let { File(it).name } ?: return@importing false
            val inputStream = context.contentResolver.openInputStream(uri) ?: return@importing false
            // Fonts up to 8 MB are kept in the backed-up folder, larger ones in no-backup.
            val fitsBackup = fileInfo.size <= 8000000L
            try {
                // mkdir results are ignored; if a folder is still missing, FileOutputStream throws
                // and the catch reports it.
                fontsDir.mkdir()
                noBackupDir.mkdir()
                val outputFile = File(if (fitsBackup) fontsDir else noBackupDir, name)
                inputStream.use { input ->
                    FileOutputStream(outputFile).use { output ->
                        val buffer = ByteArray(8192)
                        // Copies in 8 KB chunks until read returns -1; the use blocks close both
                        // streams even when a write throws.
                        var bytesRead = input.read(buffer)

                        while (bytesRead >= 0) {
                            output.write(buffer, 0, bytesRead)
                            bytesRead = input.read(buffer)
                        }
                    }
                }
                val typeface = loadTypeface(outputFile)
                // A file that does not load as a typeface is deleted so it does not remain in the
                // folders.
                if (typeface == null) {
                    outputFile.delete()
                    return@importing false
                }
                // Only files in the backed-up folder are pruned; if pruning fails the import
                // fails, and trimFontCache may already have deleted the new file.
                if (fitsBackup && !trimFontCache(outputFile)) {
                    return@importing false
                }
                saveCustomFont(outputFile, typeface)
                true
            } catch (e: Exception) {
                ErrorReporter.reportError(e)
                false
            }
        }
        // saveCustomFont's applyFont has already rebuilt or restarted; on success the home
        // activity is recreated once more here.
        if (imported) {
            fileLauncher.recreateHomeActivity(scope)
        } else {
            dialog.showMessage(DialogMessage.IMPORT_FAILED)
        }
    }

    // Removes the least recently modified fonts until at most 9 others remain and all fit in 4 MB.
    private fun trimFontCache(keepFile: File): Boolean {
        // First the previously selected font in fontsDir is deleted if it exceeds 1,000,000 bytes;
        // a failed delete fails the trim.
        val name: String? = preferences.getString("dralalio.launcher.key.CUSTOM_FONT_FILE_NAME", null)
        val currentFile: File? = name?.let { File(fontsDir, it) }
        val result: Boolean = when {
            currentFile != null && currentFile.exists() && currentFile.length() > 1000000L -> currentFile.delete()
            else -> true
        }
        if (!result) return false
        // keepFile must still exist because its length counts toward the size budget.
        if (!keepFile.exists()) return false
        val keepLength: Long = keepFile.length()
        while (true) {
            // The folder is listed again on each pass so each deletion is reflected; keepFile and
            // subfolders such as no-backup are left out of the count and size.
            val fontFiles: List<File>? = fontsDir.listFiles()
                ?.filter { it.isFile && it != keepFile }
            if (fontFiles.isNullOrEmpty()) {
                return true
            }
            val totalSize: Long = fontFiles.sumOf { it.length() }
            // Example: 11 other files and a 500,000-byte new font: the two oldest are deleted, and
            // with 9 left the loop stops once their total plus 500,000 is at most 4,000,000.
            if (fontFiles.size <= 9 && totalSize + keepLength <= 4000000L) {
                return true
            }

            val deleted: Boolean = try {
                val oldestFile = fontFiles.minByOrNull { it.lastModified() }
                when {
                    oldestFile != null -> oldestFile.delete()
                    else -> false
                }
            } catch (e: SecurityException) {
                false
            }
            // If no file can be deleted, the new font is removed too and the trim fails, which
            // also ends the loop.
            if (!deleted) {
                keepFile.delete()
                return false
            }
        }
    }

    public companion object {
        /**
         * The import ([importFont]) as kotlinc's static entry, with ResumeStateMachine as its saved state:
         * a first call starts the import on a fresh state; the state's resumption (its sign bit) means the
         * import has ended, whose result (or failure) is handed on.
         */
        @JvmStatic
        fun execute(receiver: FontManager, completion: kotlin.coroutines.Continuation<*>): Any? {
            // On resumption the sign bit is cleared, a stored failure is rethrown, and Unit is
            // returned as the import's result.
            if (completion is ResumeStateMachine && completion.label and Int.MIN_VALUE != 0) {
                completion.label -= Int.MIN_VALUE
                ResultUtils.throwOnFailure(completion.result)
                return Unit
            }
            @Suppress("UNCHECKED_CAST")
            val caller = completion as kotlin.coroutines.Continuation<Any?>
            val state = ResumeStateMachine(receiver, object : ResultCallback4<Any?> {
                override val context get() = caller.context
                override fun resumeWith(result: Result<Any?>) = caller.resumeWith(result)
            })
            state.owner = receiver
            state.label = 1
            // startCoroutineUninterceptedOrReturn runs importFont on receiver with state as its
            // continuation, returning COROUTINE_SUSPENDED if it suspends, otherwise its result.
            return FontManager::importFont.startCoroutineUninterceptedOrReturn(receiver, state)
        }

        /**
         * Null for a missing file, for a RuntimeException from Typeface.createFromFile (reported),
         * or for a result identical to Typeface.DEFAULT, which is treated as a failed load.
         */
        public fun loadTypeface(file: File): Typeface? {
            var result: Typeface? = null
            if (file.exists()) {
                try {
                    val typeface = Typeface.createFromFile(file)
                    if (typeface !== Typeface.DEFAULT) {
                        result = typeface
                    }
                } catch (e: RuntimeException) {
                    ErrorReporter.reportError(
                        e
                    )
                }
            }
            return result
        }

        /**
         * Default typeface in the first three slots, then sans-serif-medium and sans-serif-light
         * in normal style (0), with no scale.
         */
        private fun defaultFontSet(): TypefaceSet {
            val typeface = Typeface.DEFAULT
            return TypefaceSet(
                typeface,
                typeface,
                typeface,
                Typeface.create("sans-serif-medium", 0),
                Typeface.create("sans-serif-light", 0),
                null,
                null,
                false,
                0
            )
        }

        /**
         * True only for a debug build that is not also a release build; it selects synchronous
         * preference commits and the app restart in applyFont.
         */
        private fun isDebugMode(): Boolean = FeatureFlags.isDebug && !FeatureFlags.isRelease

        /**
         * Cuts at the first dot, then trims. Examples: "  My Font.v2.ttf" gives "My Font", ".ttf"
         * gives an empty string, and null or blank input gives an empty string.
         */
        public fun stripExtension(name: String?): String {
            return when {
                name != null && !name.isBlank() -> {
                    val indexOf: Int = name.indexOf(".")
                    val substring: String = when {
                        indexOf != -1 -> name.substring(0, indexOf)
                        else -> name
                    }
                    substring.trim().toString()
                }
                else -> ""
            }
        }
    }
}
