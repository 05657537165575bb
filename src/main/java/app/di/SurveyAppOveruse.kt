package app.di

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import dralalio.launcher.dialog.DialogHost
import dralalio.launcher.dialog.ImagePickerItem
import dralalio.launcher.dialog.SurveyDialogs
import dralalio.launcher.savesystem.Database
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/*
 * The survey's follow-up (J82, the first commit's MessageInsertJob and OveruseSurveyLoader): the phone overuse answer
 * is stored, then the app overuse question lists the week's most used apps (BucketedUsageLoader) to pick from.
 */

/** The phone overuse answer as MessageInsertJob names the Survey row's fields (question type, reference, answer, time, zone offset, flags). */
fun SurveyEntity(id: Int, messageId: String, messageCount: Int?, surveyRep: Long, createdAt: Int, isReuploaded: Int): SurveyEntity =
    SurveyEntity(id, messageId, requireNotNull(messageCount), surveyRep, createdAt, isReuploaded)

/** The zone offset of the answer's time (MessageInsertJob's `dispatcher.currentTime()`), as showPhoneOveruseAction stamps it. */
val DialogHost2.dispatcher: TimeTextFormatter
    get() = calendarHelper

fun TimeTextFormatter.currentTime(): Int = zoneOffset

fun Database.surveyDao(): SurveyDao = saveSurvey

suspend fun SurveyDao.insert(entry: SurveyEntity) = insertSurvey(entry)

/** MessageInsertJob runs the follow-up loader as `run()`. */
suspend fun OveruseSurveyLoader.run() = load()

/** The week the app question covers, from a start to an end time inclusive. */
typealias TimeRangeImpl = LongRange

/** The review's dialogs, where the app question is queued. */
val DialogHost2.dialogQueue: DialogHost
    get() = dialogs

/** Shows a selection sheet that [block] builds, keyed by the listed apps, without waiting for it. */
fun DialogHost.addSelectionDialog(block: (SurveyDialogs<app.ItemInfo>.Builder) -> Unit) = launch<app.ItemInfo> { block(this) }

fun SurveyDialogs<*>.Builder.setMessageRes(textRes: Int) = SurveyDialogs.Builder.addMessageRes(this, textRes)

fun SurveyDialogs<*>.Builder.addPositiveButtonRes(textRes: Int, action: (View) -> Unit) =
    SurveyDialogs.Builder.addPositiveButtonRes(this, textRes, action)

/**
 * An app to pick (a checkbox tile keyed by the app, its icon loaded by [icon]); [viewType] is the short top-apps row the
 * sheet draws as a checkbox tile.
 */
fun SurveyDialogs<*>.Builder.addAppItem(app: app.ItemInfo, title: CharSequence, subtitle: CharSequence, icon: suspend (ImagePickerItem<*>, Context) -> Drawable?, viewType: Int) =
    addItem(3, app, title, subtitle, icon as Function3<*, *, *, *>, null, false, true)

/** The answer a sheet's parts share (kotlin's Ref.BooleanRef): here whether the picked apps were confirmed. */
typealias SurveyAnswerHolder = Ref.BooleanRef

var Ref.BooleanRef.visible: Boolean
    get() = element
    set(value) {
        element = value
    }

/** A listed app's icon (the app question's tile). */
class AppClickListener(private val app: app.ItemInfo, completion: Continuation<*>?) : suspend (ImagePickerItem<*>, Context) -> Drawable? {
    override suspend fun invoke(item: ImagePickerItem<*>, context: Context): Drawable? = app.loadIcon(context)
}

/** The confirm button: the apps picked so far are the answer (the sheet then closes). */
class ConfirmClickListener(private val answer: SurveyAnswerHolder) : (View) -> Unit {
    override fun invoke(view: View) {
        answer.visible = true
    }
}

/** Declining the app question: the survey is offered no more. */
class DeclineClickListener(private val review: DialogHost2) : (View) -> Unit {
    override fun invoke(view: View) {
        review.statsSource.setShowOveruseSurvey(false)
    }
}

/**
 * The app question closed: once confirmed, the answer is stored in the Survey table as one app overuse answer (question
 * type 2; its reference the picked apps' packages, its answer their number).
 */
class SurveyConfirmListener(
    private val answer: SurveyAnswerHolder,
    private val apps: List<DialogHost2.TopAppInfo>,
    private val review: DialogHost2,
) : (SurveyDialogs<app.ItemInfo>, Collection<app.ItemInfo>) -> Unit {
    override fun invoke(sheet: SurveyDialogs<app.ItemInfo>, picked: Collection<app.ItemInfo>) {
        if (!answer.visible) return
        val packages = apps.map { it.itemInfo }.filter { it in picked }.map { it.itemType.packageName }
        val entry = SurveyEntity(2, packages.joinToString(","), packages.size, System.currentTimeMillis(), review.dispatcher.currentTime(), 0)
        review.scope.launch { review.database.surveyDao().insert(entry) }
    }
}
