package com.lorredex.push.config;

/**
 * Stand-in for the second push SDK's dev settings (no registry serves the SDK): read from the
 * app's asset {@code push/dev.json} (see EnvironmentConfig).
 */
public class DevConfig extends EnvironmentConfig {
    public DevConfig() {
        super("dev");
    }
}
