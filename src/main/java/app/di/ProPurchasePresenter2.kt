/*
 * Builds the membership management sheet: a titled list whose items depend on the subscription
 * state, the signed-in account's grant claim and e-mail, and whether any purchases exist. Each
 * item pairs an icon created by the builder with an action object built from the screen and
 * presenter. One running index sets item positions, and some items share or skip an index. The
 * help item is added in every case, last.
 */
package app.di

import android.text.SpannableStringBuilder
import androidx.core.content.ContextCompat
import app.di.ProPurchasePresenter2.SubscriptionState
import dralalio.launcher.R
import dralalio.launcher.dialog.SurveyDialogs as SelectionSheet
import dralalio.launcher.ui.LauncherBaseActivity
import dralalio.launcher.util.SwitchCaseException
import java.util.Locale

/**
 * Implements (SelectionSheet.Builder) -> Unit, so an instance can be passed wherever a
 * builder-configuring lambda is expected; all properties are read only inside invoke.
 */
class MembershipMenuAction(
    val subscriptionState: SubscriptionState,
    val presenter: ProPurchasePresenter2,
    val purchases: Collection<PurchaseInfo>,
    val screen: LauncherBaseActivity,
) : (SelectionSheet<Int>.Builder) -> Unit {
    override fun invoke(builder: SelectionSheet<Int>.Builder) {
        builder.setTitleRes(R.string.manage_membership)
        // Position counter for addItem. Trace: a Play-managed yearly plan, an account with a
        // billing grant and an e-mail, and no purchases gives Play 0, downgrade 1, billing 2,
        // e-mail 2, sign-out 3 and help 4.
        var idx = 0

        if (subscriptionState.isManagedByPlay) {
            val iconView = builder.createIndexedItem(R.drawable.ic_launch_24px)
            builder.addItem(
                idx++,
                titleRes = R.string.purchase_button_manage_on_google_play,
                descriptionRes = R.string.purchase_button_manage_on_google_play_description,
                iconView = iconView,
                onSelected = DismissViewLambda(presenter)
            )
        }

        // Only the two recurring plans get a switch item: yearly offers monthly and monthly offers
        // yearly. The inner else cannot be reached once the outer branch has matched.
        when (subscriptionState) {
            SubscriptionState.SUB_YEARLY, SubscriptionState.SUB_MONTHLY -> {
                val iconView = builder.createIndexedItem(R.drawable.ic_calendar_24dp)
                builder.addItem(
                    idx,
                    titleRes = when (subscriptionState) {
                        SubscriptionState.SUB_YEARLY -> R.string.sub_button_downgrade_to_monthly
                        SubscriptionState.SUB_MONTHLY -> R.string.sub_button_upgrade_to_yearly
                        else -> throw SwitchCaseException(subscriptionState)
                    },
                    iconView = iconView,
                    onSelected = SubscriptionToggleAction(screen, presenter)
                )
            }
            else -> Unit
        }
        // The index advances here whether or not a subscription item was added
        idx++

        val account = presenter.accountRepository.currentAccount()
        if (account != null) {
            // The claim is upper-cased with Locale.ROOT so the enum lookup does not depend on the
            // device locale. An unrecognised value is logged and becomes null, so neither the
            // billing item nor the organization message is added.
            val organization = account.token.getClaim("grt").asString()?.let {
                try {
                    GrantType.valueOf(it.uppercase(Locale.ROOT))
                } catch (e: IllegalArgumentException) {
                    ErrorLog.logError(e, "Unknown GrantType [$it]")
                    null
                }
            }
            when (organization) {
                GrantType.BILLING -> {
                    val iconView = builder.createIndexedItem(R.drawable.credit_card)
                    builder.addItem(
                        idx,
                        titleRes = R.string.purchase_manage,
                        iconView = iconView,
                        onSelected = ManageSubscriptionAction(screen, presenter, account, builder)
                    )
                }
                GrantType.ORGANIZATION -> {
                    // Organization members get a message rather than an indexed item, so idx is
                    // not used in this branch.
                    builder.addMessage(
                        SpannableStringBuilder().apply {
                            val d = ContextCompat.getDrawable(builder.context, R.drawable.ic_organization)
                            val drawableSpan = IconSpan(d, 1.8f, true)
                            // A single space carries the icon span so the drawable renders inline,
                            // and the plain space after it separates the icon from the text.
                            append(" ", drawableSpan, 0)
                            append(" ")
                            append(builder.context.getText(R.string.purchase_member_through_organization))
                        },
                        false
                    )
                }
                else -> Unit
            }

            // The e-mail item shares its index with the billing item
            val email = account.email
            // Without an e-mail idx stays where it is, so help lands one above this item, for
            // example e-mail 2 and help 3.
            if (email == null) {
                val iconView = builder.createIndexedItem(R.drawable.ic_mail)
                builder.addItem(
                    idx,
                    titleRes = R.string.account_add_email,
                    descriptionRes = R.string.purchase_button_add_email_description,
                    iconView = iconView,
                    onSelected = ViewClickLambda(screen, presenter)
                )
            } else {
                val iconView = builder.createIndexedItem(R.drawable.ic_mail)
                builder.addItem(
                    idx,
                    titleRes = R.string.account_change_email,
                    description = email,
                    iconView = iconView,
                    onSelected = ChangeEmailAction(screen, presenter)
                )
                // This advance reserves the next index for sign-out, which is offered only when
                // purchases is empty. With purchases present, help skips that index, for example
                // e-mail 2 and help 4.
                idx++

                if (purchases.isEmpty()) {
                    val signoutIcon = builder.createIndexedItem(R.drawable.sign_out)
                    builder.addItem(
                        idx,
                        titleRes = R.string.account_sign_out,
                        iconView = signoutIcon,
                        onSelected = ShowViewHandler(screen, presenter)
                    )
                }
            }
        }

        // With no account and no Play item, idx is 1 here, so help is added at 2.
        val iconView = builder.createIndexedItem(R.drawable.ic_help_24dp)
        builder.addItem(
            ++idx,
            titleRes = R.string.button_help,
            iconView = iconView,
            onSelected = ItemOpenAction(screen, builder)
        )
    }
}
