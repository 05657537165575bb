package app.di;

import dralalio.launcher.backend.model.common.CheckSkuRequest;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

/**
 * Sends the given SKU to the backend check-sku endpoint.
 */
public final class SkuCheckRequester extends SuspendLambda implements Function2 {
    public final ProPurchasePresenter2 backend;
    public final String sku;

    public SkuCheckRequester(ProPurchasePresenter2 backend, String sku, ResultCallback4<? super SkuCheckRequester> d) {
        super(2, (ResultCallback4) d);
        this.backend = backend;
        this.sku = sku;
    }

    @Override
    public final ResultCallback4<Unit> create(Object obj, ResultCallback4<?> resultCallback4) {
        return (ResultCallback4<Unit>) (ResultCallback4) new SkuCheckRequester(this.backend, this.sku, (ResultCallback4) resultCallback4);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SkuCheckRequester) (Object) create((CoroutineScope3) obj, (ResultCallback4) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);

        ApiClient2 client = this.backend.apiClient;
        HttpRequest.Builder builder = new HttpRequest.Builder();

        // The builder is configured with false before the path is added.
        UrlBuilderUtil.configure(builder, false);
        builder.path("check-sku");
        HttpRequest request = builder.build();

        String sku = this.sku;
        // The response is not read; this job only posts the SKU and returns Unit.
        ApiClient2.DefaultImpls.post(
                client,
                request,
                new CheckSkuRequest(sku),
                CheckSkuRequest.Companion.serializer(),
                null,
                56
        );

        return Unit.INSTANCE;
    }
}
