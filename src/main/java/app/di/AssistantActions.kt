package app.di

import androidx.core.content.edit
import app.DataRepository
import app.HomePresenter
import dralalio.launcher.dialog.DialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/*
 * The icon assistant dialog's two buttons (DataRepository.showIconAssistantDialog: SurveyDialogs'
 * enable/disable buttons, or ToggleClickListener beside the Pro button): a button that keeps the
 * assistant as it is runs the "unchanged" action, one that turns it on or off the "changed" one.
 * Either way the Pro icon assistant prompt (onboarding bit 32768) has had its answer.
 */

private const val ICON_ASSISTANT_ENABLED = "dralalio.launcher.key.ICON_ASSISTANT_ENABLED"
private const val PRO_ICON_ASSISTANT_PROMPT = 32768L

/** The assistant stays as it is ("Keep enabled", "Keep disabled"). */
class AssistantToggleAction(private val repository: DataRepository) : () -> Unit {
    override fun invoke() {
        repository.onboardingManager.setFlag(true, PRO_ICON_ASSISTANT_PROMPT)
    }
}

/**
 * The assistant is turned on or off. Turned on, the features and privacy dialog asks first
 * (IconAssistantPrivacyAction); its Continue (EnableAssistantIcon) stores the switch and its date
 * (AppRepository2 hears the switch), then the icon pass restores the icons picked under the current
 * pack, and with auto-apply on also applies the assistant's suggestions.
 */
class AssistantHostAction(
    private val repository: DataRepository,
    private val host: HomePresenter,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        if (enabled) {
            // once this sheet has closed (it closes after its button's action)
            repository.coroutineScope.launch(Dispatchers.Main) {
                @Suppress("UNCHECKED_CAST")
                repository.dialogHost.loadViewModel(null, IconAssistantPrivacyAction(repository, host) as DialogBuilder.() -> Unit)
            }
            return
        }
        repository.assistantIconController.preferences.edit { putBoolean(ICON_ASSISTANT_ENABLED, false) }
        repository.onboardingManager.setFlag(true, PRO_ICON_ASSISTANT_PROMPT)
    }
}
