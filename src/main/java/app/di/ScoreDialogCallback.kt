/*
 * Fills a DialogBuilder with the title, message and positive button for the score dialog, chosen
 * by the result of ColorMode.decrement(state). Cases 0 and 1 set fixed string resources for the
 * widget stack not unlocked and unlocked cases. Cases 2 and 3 format their text through
 * builder.context with rank emojis and scores. The when has no else branch, so any other result
 * leaves the builder unchanged.
 */
package app.di

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogBuilder

class ScoreDialogCallback(
    val state: Int,
    val accessController: ArcadeGameController,
    val score: Int,
    val highScore: Int,
) : Function1<DialogBuilder, Unit> {
    override fun invoke(builder: DialogBuilder) {
        // The state is stored as an int; the dialog content depends on its ordinal.
        when (ColorMode.decrement(state)) {
            0 -> {
                builder.setContentRes(R.string.arcade_game_dialog_widget_stack_not_unlocked_title)
                builder.setMessage(R.string.arcade_game_dialog_widget_stack_not_unlocked_text)
                builder.setPositiveButton(R.string.arcade_game_dialog_widget_stack_not_unlocked_button)
            }
            // This case passes resource ids straight to the builder, because no value has to be
            // inserted into the text.
            1 -> {
                builder.setContentRes(R.string.arcade_game_dialog_widget_stack_unlocked_title)
                builder.setMessage(R.string.arcade_game_dialog_widget_stack_unlocked_text)
                builder.setPositiveButton(R.string.arcade_game_dialog_widget_stack_unlocked_button)
            }
            2 -> {
                // The rank emoji of the current score goes into the title, and the score itself
                // goes into the message.
                val rank = ArcadeGameController.rankEmoji(accessController, score)
                builder.setTitle(
                    builder.context.getString(
                        R.string.arcade_game_dialog_new_high_score_title,
                        rank
                    )
                )
                builder.setMessage(
                    builder.context.getString(
                        R.string.arcade_game_dialog_new_high_score_text,
                        score
                    )
                )
                builder.setPositiveButton(R.string.arcade_game_dialog_new_high_score_button)
            }
            3 -> {
                // The title format gets two arguments, the rank emoji and then the score, so its
                // placeholders must follow that order.
                val rankScore = ArcadeGameController.rankEmoji(accessController, score)
                builder.setTitle(
                    builder.context.getString(
                        R.string.arcade_game_dialog_no_new_high_score_title,
                        rankScore,
                        score
                    )
                )

                // The message uses the stored high score and its own rank emoji, so the dialog
                // shows both this run's score and the best score.
                val rankHigh = ArcadeGameController.rankEmoji(accessController, highScore)
                builder.setMessage(
                    builder.context.getString(
                        R.string.arcade_game_dialog_no_new_high_score_text,
                        rankHigh,
                        highScore
                    )
                )
                builder.setPositiveButton(R.string.arcade_game_dialog_no_new_high_score_button)
            }
        }
    }
}
