/*
 * Parcelable record of one subscription purchase: product id, token, price, purchase and expiry
 * times, auto-renew flag and payload. It also holds the trial, intro and renewal amounts and the
 * next billing time. It can be built from explicit values or copied from another instance.
 * writeToParcel flattens it under numbered field ids, and CREATOR is the Parcelable.Creator used
 * to rebuild instances.
 */
package app.di;

import android.os.Parcel;
import android.os.Parcelable;

public final class SubscriptionInfo extends ParcelableBase {
    public static final Parcelable.Creator<SubscriptionInfo> CREATOR = new ProductRecordCreator();
    public String productId;
    public String purchaseToken;
    public Price price;
    public long purchaseTime;
    public boolean autoRenewing;
    public String developerPayload;
    public final Money trialPeriod;
    public long expiryTime;
    public Money introPrice;
    public final long nextBillingTime;
    public final Money renewalPrice;

    /**
     * Calls Checks2.checkNotNull on other before reading it, then copies every field by reference,
     * so the Price and Money objects stay shared with the source.
     */
    public SubscriptionInfo(SubscriptionInfo other) {
        Checks2.checkNotNull(other);
        this.productId = other.productId;
        this.purchaseToken = other.purchaseToken;
        this.price = other.price;
        this.purchaseTime = other.purchaseTime;
        this.autoRenewing = other.autoRenewing;
        this.developerPayload = other.developerPayload;
        this.trialPeriod = other.trialPeriod;
        this.expiryTime = other.expiryTime;
        this.introPrice = other.introPrice;
        this.nextBillingTime = other.nextBillingTime;
        this.renewalPrice = other.renewalPrice;
    }

    public SubscriptionInfo(String productId, String purchaseToken, Price price, long purchaseTime, boolean autoRenewing, String developerPayload, Money trialPeriod, long expiryTime, Money introPrice, long nextBillingTime, Money renewalPrice) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.price = price;
        this.purchaseTime = purchaseTime;
        this.autoRenewing = autoRenewing;
        this.developerPayload = developerPayload;
        this.trialPeriod = trialPeriod;
        this.expiryTime = expiryTime;
        this.introPrice = introPrice;
        this.nextBillingTime = nextBillingTime;
        this.renewalPrice = renewalPrice;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value from beginHeader is kept and handed to finishHeader after the last field, so
        // those two calls bracket every write in between.
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        String str = this.productId;
        // Each field is written under its own number, 2 through 12; changing a number changes the
        // parcel layout a reader sees.
        ParcelWriter.writeString(parcel, 2, str);
        String str2 = this.purchaseToken;
        ParcelWriter.writeString(parcel, 3, str2);
        // The flags argument i is passed on to every nested parcelable write.
        ParcelWriter.writeParcelable(parcel, 4, this.price, i);
        ParcelWriter.writeLong(parcel, 5, this.purchaseTime);
        ParcelWriter.writeBoolean(parcel, 6, this.autoRenewing);
        ParcelWriter.writeString(parcel, 7, this.developerPayload);
        ParcelWriter.writeParcelable(parcel, 8, this.trialPeriod, i);
        ParcelWriter.writeLong(parcel, 9, this.expiryTime);
        ParcelWriter.writeParcelable(parcel, 10, this.introPrice, i);
        ParcelWriter.writeLong(parcel, 11, this.nextBillingTime);
        ParcelWriter.writeParcelable(parcel, 12, this.renewalPrice, i);
        ParcelWriter.finishHeader(parcel, beginHeader);
    }
}
