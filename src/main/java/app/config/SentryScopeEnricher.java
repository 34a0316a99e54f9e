package app.config;

import kotlin.Result;
import kotlin.ResultKt;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.Signature;
import android.util.Base64;

import kotlin.jvm.internal.Intrinsics;

import io.sentry.IScope;
import io.sentry.ScopeCallback;
import io.sentry.protocol.User;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * Sentry scope callback: source is the AppConfigHolder whose preferences hold the user id.
 */
public final class SentryScopeEnricher implements ScopeCallback {

    public final Object source;

    public SentryScopeEnricher(Object source) {
        this.source = source;
    }

    /**
     * Tags the scope with the stored user, fixed build tags, signing-certificate digests and the
     * installer.
     */
    @Override public void run(IScope scope) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        AppConfigHolder cfg = (AppConfigHolder) source;
        String userId = ((SharedPreferences) cfg.getConfigLazy().getValue())
                .getString("userId", null);
        // No user is set when no userId has been stored.
        if (userId != null) {
            User user = new User();
            user.setId(userId);
            scope.setUser(user);
        }
        cfg.getBuildConfigProvider().getClass();
        scope.setTag("FLAVOR", "production");
        scope.setTag("BUILD_TYPE", "release");
        scope.setTag("GIT_SHA", "--short HEAD");
        scope.setTag("BUILD_TIME", "2026-10-27 14:26:34");
        Context ctx = cfg.getApplication();
        Intrinsics.checkNotNullParameter(ctx, "<this>");
        // One entry per signing certificate: its SHA digest, or the failure text.
        List<String> values = new ArrayList();
        try {
            // Flag 64 is GET_SIGNATURES. A null or empty signatures array adds no SIGN tags.
            Signature[] sigs = ctx.getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 64)
                    .signatures;
            if (sigs != null && sigs.length != 0) {
                int i = 0;
                for (int len = sigs.length; i < len; i++) {
                    Signature sig = sigs[i];
                    try {
                        // Base64 flag 0 is DEFAULT, whose output ends with a newline.
                        MessageDigest md = MessageDigest.getInstance("SHA");
                        md.update(sig.toByteArray());
                        values.add("SHA: " + Base64.encodeToString(md.digest(), 0));
                    } catch (NoSuchAlgorithmException e) {
                        // When the digest algorithm is unavailable, the certificate's hashCode is
                        // recorded instead.
                        values.add("HashCode: "
                                + (sig != null ? sig.hashCode() : null));
                    } catch (Exception e) {
                        String msg = e.getMessage();
                        if (msg == null) msg = e.toString();
                        values.add(msg);
                    }
                }
            }
        } catch (Exception e) {
            String msg = e.getMessage();
            if (msg == null) msg = e.toString();
            values.add(msg);
        }
        // Tags are numbered from 0 in list order, so two certificates give SIGN_0 and SIGN_1.
        int idx = 0;
        for (String v : values) {
            scope.setTag("SIGN_" + (idx++), v);
        }
        Object installerName;
        try {
            String installer =
                    ctx.getPackageManager().getInstallerPackageName(ctx.getPackageName());
            // A null installer name is reported as unknown rather than skipped.
            installerName = (installer != null) ? installer : "unknown";
        } catch (Throwable t) {
            // Any failure is wrapped as a Result failure, and the INSTALLER tag is then left off.
            installerName = ResultKt.createFailure(t);
        }
        if (!(installerName instanceof Result.Failure)) {
            scope.setTag("INSTALLER", (String) installerName);
        }
    }
}
