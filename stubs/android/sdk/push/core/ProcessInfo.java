package sdk.push.core;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Stand-in for the second push SDK's process lookup (no registry serves the SDK): the current
 * process id and name, kept once found, and a reader for a /proc file.
 */
public final class ProcessInfo {
    public static int pid;
    public static String processName;

    private ProcessInfo() {
    }

    public static BufferedReader openReader(String path) throws IOException {
        return new BufferedReader(new FileReader(path));
    }
}
