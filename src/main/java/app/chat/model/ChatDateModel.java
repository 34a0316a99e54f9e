package app.chat.model;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.E_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.v_2;

import ig.k_2;

import ir.cyvimex.widget.chat.ChatDateView;

import java.util.Date;

public final class ChatDateModel extends v_2 implements E_2<ChatDateView> {
    public Date date = null;

    @Override
    public void b(final int position, final Object object) {
        // Both hooks pass the position to x. Only the message differs.
        x(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public void a(final int position, final Object object) {
        x(position, "The model was changed during the bind call.");
    }

    @Override
    public void c(q_2 controller) {
        controller.addInternal(this);
        d(controller);
    }

    @Override
    public View j(ViewGroup parent) {
        final var context = parent.getContext();
        k_2.f(context, "context");
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        final var result = new ChatDateView(context, null, 6);

        result.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return result;
    }

    @Override
    public void g(final Object object) {
        ((ChatDateView) object).setDate(date);
    }

    @Override
    public void h(final Object object,
        final v_2 previousModel) {
        ChatDateView view = (ChatDateView) object;
        // A previous model of another type gives no basis for a diff, so the date is always
        // rebound.
        if (!(previousModel instanceof ChatDateModel)) {
            view.setDate(date);
            return;
        }
        ChatDateModel that = (ChatDateModel) previousModel;
        // Two null dates count as equal. Null against non-null counts as a change and rebinds.
        if ((date != null ? !date.equals(that.date)
            : that.date != null)) {
            view.setDate(date);
        }
    }

    @Override
    public void w(final Object object) {}

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChatDateModel)) {
            return false;
        }
        // Fields kept by the superclass must match too, not just date.
        if (!super.equals(o)) {
            return false;
        }
        ChatDateModel that = (ChatDateModel) o;
        if ((date != null ? !date.equals(that.date) : that.date != null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        // A null date adds 0, so it hashes like the superclass part alone. This stays consistent
        // with equals.
        result = result + (date != null ? date.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ChatDateViewModel_{"
            + "date_Date=" + date
            + "}" + super.toString();
    }

    @Override
    public int k() {
        // The view is built in j, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public v_2 n(long id) {
        // Returns this model so calls can be chained.
        super.n(id);
        return this;
    }

    @Override
    public int l(int width, int height, int position) {
        return width;
    }

    @Override
    public int m() {
        return 0;
    }
}
