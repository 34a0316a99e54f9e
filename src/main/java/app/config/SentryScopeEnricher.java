package app.config;

import stdlib.Result;
import stdlib.ResultKt;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import reply.ReplyScreenState;

import intrinsics.Intrinsics;

import io.sentry.ScopeCallback;
import io.sentry.T_2;
import io.sentry.protocol.User;

import ir.cyvimex.bankaccount.bankpicker.BankController;
import ir.cyvimex.widget.placeholder.PlaceholderView;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import app.compose2.PlaceholderViewModel;

import colorspace.TransferCurve;
import colorspace.TransferFunction;

import tasks.PendingTask;
import tasks.TaskContinuation;

/**
 * Each interface method casts source to a different type: AppConfigHolder, BankController,
 * TransferCurve or ReplyScreenState. Calling one with the wrong source fails on the cast.
 */
public final class SentryScopeEnricher
        implements TaskContinuation, ScopeCallback, TransferFunction, OnModelClickListener {

    public final Object source;

    public SentryScopeEnricher(Object source) {
        this.source = source;
    }

    /**
     * Tags the scope with the stored user, fixed build tags, signing-certificate digests and the
     * installer.
     */
    @Override public void run(T_2 scope) {
        Intrinsics.f(scope, "scope");
        AppConfigHolder cfg = (AppConfigHolder) source;
        String userId = ((SharedPreferences) cfg.configLazy.getValue())
                .getString("userId", null);
        // No user is set when no userId has been stored.
        if (userId != null) {
            User user = new User();
            user.b = userId;
            scope.i(user);
        }
        cfg.buildConfigProvider.getClass();
        scope.t("FLAVOR", "production");
        scope.t("BUILD_TYPE", "release");
        scope.t("GIT_SHA", "--short HEAD");
        scope.t("BUILD_TIME", "2026-10-27 14:26:34");
        Context ctx = cfg.application;
        Intrinsics.f(ctx, "<this>");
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
            scope.t("SIGN_" + (idx++), v);
        }
        Object installerName;
        try {
            String installer =
                    ctx.getPackageManager().getInstallerPackageName(ctx.getPackageName());
            // A null installer name is reported as unknown rather than skipped.
            installerName = (installer != null) ? installer : "unknown";
        } catch (Throwable t) {
            // Any failure is wrapped as a Result failure, and the INSTALLER tag is then left off.
            installerName = ResultKt.a(t);
        }
        if (!(installerName instanceof Result.Failure)) {
            scope.t("INSTALLER", (String) installerName);
        }
    }

    @Override
    public void onClick(EpoxyModel model, Object holder, View view, int position) {
        BankController.onErrorRetryClick((BankController) source,
                (PlaceholderViewModel) model,
                (PlaceholderView) holder, view, position);
    }

    /**
     * Piecewise curve: (b*t + c)^a when t >= e, else d*t. For example, a=2, b=1, c=0, e=0.5 gives
     * 0.36 at t=0.6.
     */
    @Override
    public double apply(double t) {
        TransferCurve cfg = (TransferCurve) source;
        return t >= cfg.e
                ? Math.pow(cfg.b * t + cfg.c, cfg.a)
                : t * cfg.d;
    }

    @Override
    public Object then(PendingTask task) throws IOException {
        try {
            ((ReplyScreenState) source).getClass();
            Bundle b = (Bundle) task.getResult();
            // A missing result bundle counts as the service being unavailable.
            if (b == null) throw new IOException("SERVICE_NOT_AVAILABLE");
            // registration_id wins. Otherwise the unregistered value is returned in its place.
            String id = b.getString("registration_id");
            if (id == null) {
                id = b.getString("unregistered");
                if (id == null) {
                    String err = b.getString("error");
                    // Error RST is reported as INSTANCE_ID_RESET. Any other error text is thrown
                    // as is.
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
            // Rethrows unchecked so IOExceptions and runtime errors keep their original type.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable unchanged, bypassing checked-exception rules.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
