package app.di

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder
import dralalio.launcher.dialog.DialogContentHost
import dralalio.launcher.dialog.DialogHost

/** The arcade game's intro, which ArcadeGameController shows before the game: its content is [content]. */
class ArcadeDialog(val content: (DialogBuilder) -> Unit)

/**
 * The intro's content (ArcadeGameController's): the game's name, how to play (the app list's scrollbar moves the
 * paddles; free users unlock widget stacks with 10 points) and the button that starts it.
 */
class ArcadeDialogCallback(val controller: ArcadeGameController) : (DialogBuilder) -> Unit {
    override fun invoke(builder: DialogBuilder) {
        builder.setContentRes(R.string.arcade_game_dialog_intro_title)
        builder.setMessage(R.string.arcade_game_dialog_intro_text)
        builder.setPositiveButton(R.string.arcade_game_dialog_intro_button)
    }
}

/** Shows [dialog] on the screen of [type] (null: the one showing). */
fun DialogHost.show(dialog: ArcadeDialog, type: PlanType?): DialogContentHost = loadViewModel(type, dialog.content)
