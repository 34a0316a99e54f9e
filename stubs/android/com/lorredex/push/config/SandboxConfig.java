package com.lorredex.push.config;

/**
 * Stand-in for the second push SDK's sandbox settings (no registry serves the SDK): read from the
 * app's asset {@code push/sandbox.json} (see EnvironmentConfig).
 */
public class SandboxConfig extends EnvironmentConfig {
    public SandboxConfig() {
        super("sandbox");
    }
}
