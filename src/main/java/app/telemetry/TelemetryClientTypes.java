/*
 * Holds two Feature constants, each built with the value 1, and an array listing both in
 * declaration order.
 */
package app.telemetry;

import feature.Feature;

public abstract class TelemetryClientTypes {
  public static final Feature clientTelemetry =
      new Feature("CLIENT_TELEMETRY", 1L);
  public static final Feature clientNotificationTelemetry = 
      new Feature("CLIENT_NOTIFICATION_TELEMETRY", 1L);

  public static final Feature[] allTelemetryTypes =
      new Feature[] {clientTelemetry, clientNotificationTelemetry};
}
