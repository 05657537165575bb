/*
 * Task that asks the bound review service to request an in-app review for the manager's package,
 * passing a stub that reports back to the second callback.
 */
package app.di;

import android.os.RemoteException;

public final class ReviewRequestTask extends ReviewTaskBase {
    public final ReviewCallback callback;
    public final ReviewManager reviewManager;

    public ReviewRequestTask(ReviewManager reviewManager, ReviewCallback callback, ReviewCallback callback2) {
        super(callback);
        this.reviewManager = reviewManager;
        this.callback = callback2;
    }

    @Override
    public final void run() {
        try {
            ((IReviewService) this.reviewManager.serviceHolder.binder).requestReview(this.reviewManager.packageName, ReviewDeps.callerIdentity(), new ReviewCallbackStub(this.reviewManager, this.callback));
        } catch (RemoteException e) {
            // A failed binder call is logged with the package name and reported to the second
            // callback as a RuntimeException wrapping the RemoteException.
            String str = this.reviewManager.packageName;
            ReviewManager.logger.error(e, "error requesting in-app review for %s", new Object[]{str});
            this.callback.onError(new RuntimeException(e));
        }
    }
}
