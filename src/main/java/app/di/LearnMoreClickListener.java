package app.di;

import android.view.View;

/**
 * NoPlayServicesCard's "Learn more": the card says Google Play services are missing, so this opens
 * their page in the Play Store.
 */
public final class LearnMoreClickListener implements View.OnClickListener {
    public final NoPlayServicesCard card;

    public LearnMoreClickListener(NoPlayServicesCard card) {
        this.card = card;
    }

    @Override
    public final void onClick(View view) {
        Opener.openUrl(card.owner, "https://play.google.com/store/apps/details?id=com.google.android.gms");
    }
}
