/*
 * Job body that builds the check-sku URL on top of the base URL. It then posts the stored SKU to
 * that URL through the presenter's entitlements client.
 */
package app.di;

import dralalio.launcher.backend.model.common.CheckSkuRequest;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.HttpUrl;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class SkuCheckRequester implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ProPurchasePresenter2 backend;
    public final String sku;

    public SkuCheckRequester(ProPurchasePresenter2 backend, String sku, Continuation<? super SkuCheckRequester> d) {
        this.backend = backend;
        this.sku = sku;
    }

    /**
     * create ignores both of its arguments and copies the backend and SKU into a new instance.
     * Because invoke goes through create, each run uses a fresh object with no continuation.
     */
    public final SkuCheckRequester create(Object obj, Continuation<?> continuation) {
        return new SkuCheckRequester(this.backend, this.sku, null);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        return create(obj, obj2).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);

        ApiClient2 client = this.backend.getEntitlements();
        HttpUrl.Builder builder = new HttpUrl.Builder();

        // The base URL must be applied before addPathSegment, so that check-sku is added as a
        // segment under it.
        UrlBuilderUtil.INSTANCE.applyBaseUrl(builder, false);
        builder.addPathSegment("check-sku");
        HttpUrl request = builder.build();

        String sku = this.sku;
        // The response is not read; this job only posts the SKU and returns Unit.
        // No session and no API token (the call's defaults): the SKU alone is checked
        client.post(
                request,
                new CheckSkuRequest(sku),
                CheckSkuRequest.Companion.serializer(),
                "", "", false
        );

        return Unit.INSTANCE;
    }
}
