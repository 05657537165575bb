/*
 * Builds the holder, then reports a ValidationError with the config's start and end times unless
 * the client carries ServiceFlags.IN_APP_ONLY.
 */
package app.di;

public final class ValidatedLayerItem extends LayoutInflaterHolder {

  public ValidatedLayerItem(JsonPrintConfig config, BillingClientBase client) {
    super(config, client);
    if (!ObjectsUtils.contains(client, ServiceFlags.IN_APP_ONLY)) {
      client.report(new ValidationError(config.startTime, config.endTime));
    }
  }
}
