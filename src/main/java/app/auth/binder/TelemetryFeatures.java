/*
 * Defines one Feature named CLIENT_TELEMETRY with value 1, and an array holding only that feature.
 */
package app.auth.binder;

import common.Feature;

public final class TelemetryFeatures {
    public static final Feature clientTelemetryFeature = new Feature(1L, "CLIENT_TELEMETRY");

    public static final Feature[] features = {clientTelemetryFeature};
}
