/*
 * Fills a Sentry scope from app config: a stored user id, fixed build tags, one tag per signing
 * certificate, and the installer package. Failures in the signature and installer lookups are
 * caught and recorded or dropped rather than propagated. It also evaluates a Compose colour
 * transfer curve, and turns a messaging token Bundle into a registration id or an IOException
 * carrying the reported error.
 */
package app.config;

import kotlin.Result;
import kotlin.ResultKt;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import androidx.compose.ui.graphics.colorspace.TransferParameters;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

import io.sentry.IScope;
import io.sentry.ScopeCallback;
import io.sentry.protocol.User;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.DoubleUnaryOperator;

/**
 * Each interface method casts source to a different type: AppConfigHolder (the Sentry scope
 * callback), Compose's TransferParameters (a colour space's transfer curve) or the messaging
 * service's token request (FCM's token continuation). Calling one with the wrong source fails on
 * the cast.
 */
public final class SentryScopeEnricher
        implements Continuation<Bundle, String>, ScopeCallback, DoubleUnaryOperator {

    public final Object source;

    public SentryScopeEnricher(Object source) {
        this.source = source;
    }

    @Override public void run(IScope scope) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        AppConfigHolder cfg = (AppConfigHolder) source;
        // The config lazy must yield SharedPreferences. Without a stored userId, the scope's
        // existing user is left unchanged.
        String userId = ((SharedPreferences) cfg.getConfigLazy().getValue())
                .getString("userId", null);
        if (userId != null) {
            User user = new User();
            user.setId(userId);
            scope.setUser(user);
        }
        // Only null-checks the build config provider; the tag values that follow are literal
        // constants and are not read from it.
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
            Signature[] sigs = ctx.getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 64)
                    .signatures;
            // A null or empty signatures array adds no entries, so no SIGN_ tags are set.
            if (sigs != null && sigs.length != 0) {
                int i = 0;
                for (int len = sigs.length; i < len; i++) {
                    Signature sig = sigs[i];
                    // Each certificate is hashed on its own, so one failure stores its text at
                    // that slot and the loop goes on. A SHA-1 digest is 20 bytes, which Base64
                    // encodes to 28 characters; flag 0 also appends a line break.
                    try {
                        MessageDigest md = MessageDigest.getInstance("SHA");
                        md.update(sig.toByteArray());
                        values.add("SHA: " + Base64.encodeToString(md.digest(), 0));
                    } catch (NoSuchAlgorithmException e) {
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
        // Tags are numbered from SIGN_0 in list order, so two certificates give SIGN_0 and SIGN_1.
        int idx = 0;
        for (String v : values) {
            scope.setTag("SIGN_" + (idx++), v);
        }
        Object installerName;
        try {
            String installer =
                    ctx.getPackageManager().getInstallerPackageName(ctx.getPackageName());
            installerName = (installer != null) ? installer : "unknown";
        } catch (Throwable t) {
            // A failure is wrapped as a Result failure, and the INSTALLER tag is then skipped; a
            // null installer is reported as unknown instead.
            installerName = ResultKt.createFailure(t);
        }
        if (!(installerName instanceof Result.Failure)) {
            scope.setTag("INSTALLER", (String) installerName);
        }
    }

    /**
     * Piecewise curve: (a*t + b)^gamma when t >= d, else c*t. For example, gamma=2, a=1, b=0,
     * d=0.5 gives 0.36 at t=0.6.
     */
    @Override
    public double applyAsDouble(double t) {
        TransferParameters cfg = (TransferParameters) source;
        // At t equal to d the power branch is taken. In the linear branch, c=0.5, d=0.5 gives 0.1
        // at t=0.2, with no offset term added.
        return t >= cfg.getD()
                ? Math.pow(cfg.getA() * t + cfg.getB(), cfg.getGamma())
                : t * cfg.getC();
    }

    @Override
    public String then(Task<Bundle> task) throws IOException {
        // Every failure, including the IOExceptions thrown below, passes through rethrow
        // unchanged, so callers see the original exception type.
        try {
            source.getClass();
            // getResult throws if the task did not succeed, and that exception is rethrown as is.
            Bundle b = task.getResult();
            if (b == null) throw new IOException("SERVICE_NOT_AVAILABLE");
            // registration_id is tried first, then unregistered. For example, a Bundle with only
            // unregistered set returns that value as the id.
            String id = b.getString("registration_id");
            if (id == null) {
                id = b.getString("unregistered");
                if (id == null) {
                    String err = b.getString("error");
                    // An error of RST maps to INSTANCE_ID_RESET and any other error string becomes
                    // the message. If none of the three keys is set, the Bundle is logged and
                    // SERVICE_NOT_AVAILABLE is thrown.
                    if ("RST".equals(err)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    }
                    if (err != null) {
                        throw new IOException(err);
                    }
                    Log.w("FirebaseMessaging",
                            "Unexpected response: " + b, new Throwable());
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
            }
            return id;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable unchanged, bypassing checked-exception rules.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so this compiles without a throws
        // clause while the thrown object keeps its real type.
        throw (T) thrown;
    }
}
