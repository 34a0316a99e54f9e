/*
 * Hosts an OtgEditText for entering a national code inside a LinearLayout, with the code and a
 * text-change callback held as plain fields. The edit text is found lazily through an
 * EditTextProvider built on this view. The constructor first reads it right after inflating the
 * layout and attaches a NationalCodeTextWatcher that is also given this view.
 */
package ir.cyvimex.widget.bookingdetail;

import android.content.Context;
import android.widget.LinearLayout;

import app.core.ui.bookingdetail.EditTextProvider;
import app.core.ui.bookingdetail.NationalCodeTextWatcher;

import ir.cyvimex.app.R;
import ir.cyvimex.widget.OtgEditText;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import l0.n.q;
import l0.p.e;

import s0.q.c.i;

public final class NationalCodeView extends LinearLayout implements q {
    public String code;
    /**
     * The value is not produced until first read; the constructor's first read happens after
     * inflate, so the layout's views already exist.
     */
    public final Lazy etNationalCodeLazy = e.a.b(new EditTextProvider(this));
    public Function1<? super String, Unit> textChangeListener;

    public NationalCodeView(Context context) {
        super(context, null, 0);
        i.f(context, "context");
        i.f(context, "context");
        LinearLayout.inflate(context, R.layout.booking_national_code, this);
        OtgEditText etNationalCode = getEtNationalCode();
        i.e(etNationalCode, "etNationalCode");
        // The watcher is handed this view, from which it can reach the code field and the change
        // listener.
        etNationalCode.addTextChangedListener(new NationalCodeTextWatcher(this));
    }

    private final OtgEditText getEtNationalCode() {
        return (OtgEditText) this.etNationalCodeLazy.getValue();
    }

    public final String getCode() {
        return this.code;
    }

    public final Function1<String, Unit> getTextChangeListener() {
        return (Function1<String, Unit>) this.textChangeListener;
    }

    /**
     * Only stores the string; it does not change the edit text's contents.
     */
    public final void setCode(String str) {
        this.code = str;
    }

    public final void setTextChangeListener(Function1<? super String, Unit> listener) {
        this.textChangeListener = listener;
    }
}
