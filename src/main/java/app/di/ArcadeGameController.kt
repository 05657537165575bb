/*
 * Runs an arcade mini-game laid over the home screen and turns its result into stored rewards. The
 * init block runs on the scope: it loads the sound player on the IO dispatcher, shows a dialog and
 * waits two seconds. Only then does it register for model callbacks, attach the view and start
 * frame callbacks. The GameModel.Listener overrides trigger vibration and launch sound coroutines.
 * onGameOver undoes that registration, classifies the outcome, logs the score, stores rewards and
 * hands off to ConfettiAnimator. Offset changes from settings slide the two paddles in opposite
 * directions.
 */
package app.di

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import dralalio.launcher.dialog.BaseDialog
import dralalio.launcher.dialog.DialogHost
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ArcadeGameController(
    val activity: HomeActivity,
    val context: Context,
    val scope: CoroutineScope,
    val dialogHost: DialogHost,
    val callback: BaseDialog.DialogPayload,
    val gameLoop: HapticSettings,
    val preferences: SharedPreferences,
    val premium: Storage,
    val analytics: AnalyticsTracker2,
    analyticsSource: ClockSource2,
) : GameModel.Listener, SettingsState.OffsetListener {

    val model: GameModel = GameModel()
    val gameView: RollingNumberView = RollingNumberView(activity, model, analyticsSource)

    // SoundEffectCoroutine (Java) reads the field
    @JvmField
    var soundPlayer: SoundEffectPlayer? = null

    init {
        scope.launch {

            soundPlayer = withContext(Dispatchers.IO, ConfettiCleanup(this@ArcadeGameController))

            dialogHost.show(ArcadeDialog(ArcadeDialogCallback(this@ArcadeGameController)), null)

            delay(2000)

            scope.launch(Dispatchers.Default) {
                SoundEffectCoroutine(this@ArcadeGameController, 2, 0.5f, 1f, null).invokeSuspend(Result.success(Unit))
            }
            // Callbacks from the model reach this controller only after this registration, which
            // comes after the two-second delay.
            model.listeners.addItem(this@ArcadeGameController)

            activity.rootLayout.addView(gameView)
            activity.appsRepository.listeners.add(this@ArcadeGameController)

            val width = gameView.width
            val height = gameView.height
            val density = gameView.resources.displayMetrics.density
            // The view's state is sized from its current pixel width and height, scaled by the
            // screen density.
            gameView.state.resize(density, width, height)

            gameView.choreographer.postFrameCallback(FrameDispatcher(1, gameView))
        }
    }

    override fun onStartGame() {
        gameLoop.vibrate()

        // Progress is the horizontal position as a fraction of the track, e.g. posX 150 on a 300
        // track gives 0.5. Speed grows with score, e.g. score 10 gives 1.5.
        val progress: Float = model.posX / model.trackWidth
        val speed: Float = 1F + model.value / 20F

        scope.launch(Dispatchers.Default) {
            SoundEffectCoroutine(this@ArcadeGameController, 3, progress, speed, null).invokeSuspend(Result.success(Unit))
        }
    }

    override fun onGameOver() {
        scope.launch(Dispatchers.Default) {
            SoundEffectCoroutine(this@ArcadeGameController, 5, 0.5f, 1f, null).invokeSuspend(Result.success(Unit))
        }

        // Release the sound pool once the game-over sound has had time to play
        scope.launch {
            delay(2000)
            // If the player was never assigned, the safe call skips the release.
            soundPlayer?.soundPool?.release()
        }

        // These three removals mirror the registrations made in init, so later callbacks and
        // frames stop reaching this controller.
        activity.rootLayout.removeView(gameView)
        model.listeners.removeItem(this)
        activity.appsRepository.listeners.remove(this)

        val isPremium = premium.allowStack()

        val highScore =
            preferences.getInt("dralalio.launcher.key.ARCADE_GAME_HIGH_SCORE", 0)

        // Determine game outcome state
        val score: Int = model.value
        // States are checked in order, e.g. non-premium with 12 gives 2. Premium with 15 against a
        // high score of 12 gives 3. Premium with 12 against 12 gives 4, because a tie is not a new
        // high score.
        val state: Int
        if (!isPremium && score < 10) {
            state = 1 // not premium, score below 10
        } else if (!isPremium && score >= 10) {
            state = 2 // not premium, score of 10 or more
        } else if (score > highScore) {
            state = 3 // new high score
        } else {
            state = 4 // no new high score
        }

        val hasWon: Boolean = state == 3 || state == 2

        val record: Int = score

        val prevHeight: Int = highScore

        // Record metric
        val bundle = Bundle()
        bundle.putInt("score", score)
        analytics.logEvent(bundle, "arcade_game_played")

        // Persist high score
        if (record > highScore) {
            preferences.edit().putInt("dralalio.launcher.key.ARCADE_GAME_HIGH_SCORE", record).apply()
        }

        // A score of 10 or more without premium unlocks the widget stack
        if (state == 2) {
            PreferenceUtils.saveBoolean(preferences, "dralalio.launcher.key.ALLOW_WIDGET_STACK", true)
        }

        scope.launch(
            block = ConfettiAnimator(
                hasWon, this@ArcadeGameController,
                state,
                record,
                prevHeight
            )
        )
    }

    override fun onOffsetChanged(f: Float) {
        // Correct this into game width
        val magic = f * 2 * gameView.width / gameView.height

        // Move both paddles unless the model is locked
        val theModel: GameModel = gameView.state
        if (!theModel.stopped) {
            val oldLeftLeft = theModel.topRect.left
            // The clamp keeps each paddle's left edge between 0 and trackWidth minus paddleWidth,
            // so the paddle stays on the track. The top paddle moves against the offset and the
            // bottom paddle moves with it.
            val newLeftLeft =
                (oldLeftLeft - magic).coerceIn(0f, theModel.trackWidth - theModel.paddleWidth)
            val oldRightLeft = theModel.bottomRect.left
            val newRightLeft =
                (oldRightLeft + magic).coerceIn(0f, theModel.trackWidth - theModel.paddleWidth)

            // The right edge is shifted by the same delta before left is overwritten, because the
            // delta reads the old left; this keeps the paddle width unchanged.
            theModel.topRect.right += newLeftLeft - theModel.topRect.left
            theModel.topRect.left = newLeftLeft

            theModel.bottomRect.right += newRightLeft - theModel.bottomRect.left
            theModel.bottomRect.left = newRightLeft
        }
    }

    override fun onFlap() {
        gameLoop.vibrate()
        val progress: Float = model.posX / model.trackWidth

        scope.launch(Dispatchers.Default) {
            // Unlike onStartGame, the fourth argument here is a fixed 1f instead of a score-based
            // speed.
            SoundEffectCoroutine(this@ArcadeGameController, 4, progress, 1f, null).invokeSuspend(Result.success(Unit))
        }
    }

    companion object {
        @JvmStatic
        fun rankEmoji(
            vm: ArcadeGameController,
            finalScore: Int
        ): String = when {
            finalScore >= 40 -> "💎"  // Gem
            finalScore >= 30 -> "🥇"  // Gold medal
            finalScore >= 25 -> "🥈"  // Silver medal
            finalScore >= 20 -> "🥉"  // Bronze medal
            finalScore >= 10 -> "💪"  // Flexed biceps
            finalScore >= 1 -> "🌱"  // Seedling
            else -> "🗿"  // Moyai
        }
    }
}
