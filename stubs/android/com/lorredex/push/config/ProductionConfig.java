package com.lorredex.push.config;

/**
 * Stand-in for the second push SDK's production settings (no registry serves the SDK): read from the
 * app's asset {@code push/production.json} (see EnvironmentConfig).
 */
public class ProductionConfig extends EnvironmentConfig {
    public ProductionConfig() {
        super("production");
    }
}
