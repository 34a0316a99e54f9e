/*
 * Holds an action mode whose title, subtitle and custom view live in an ActionBarContextView,
 * while menu events and lifecycle calls go to an ActionModeCallbackHolder. As the menu's callback,
 * it sends item selection to the holder's wrapped callback. On a menu mode change it runs the
 * prepare step again, then nudges the context view's presenter. The public fields must be filled
 * in before any method runs, because each method uses contextView, callback or context without a
 * null check.
 */
package app.actionmode;

import app.delegate.ActionModeCallbackHolder;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class StandaloneActionMode extends ActionModeBase implements MenuBuilder.Callback {
    public Context context;
    public ActionBarContextView contextView;
    public ActionModeCallbackHolder.Callback callback;
    public WeakReference<View> customViewRef;
    public boolean finished;
    public MenuBuilder menu;

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        // Item clicks go to the wrapped callback, while prepare and destroy go to the holder
        // itself.
        return this.callback.wrapped.onActionItemClicked(this, menuItem);
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menuBuilder) {
        invalidate();
        // invalidate runs first, so the menu is prepared again before d is touched; a null d is
        // skipped.
        androidx.appcompat.widget.a_2 presenter = this.contextView.d;
        if (presenter != null) {
            presenter.n();
        }
    }

    @Override
    public final void finish() {
        // The flag makes repeat calls return early, so onDestroyActionMode fires at most once;
        // nothing here resets it.
        if (this.finished) {
            return;
        }
        this.finished = true;
        this.callback.onDestroyActionMode(this);
    }

    @Override
    public final View getCustomView() {
        // Only a weak reference is kept, so this returns null when the view has been collected or
        // was never set.
        WeakReference<View> weakReference = this.customViewRef;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    @Override
    public final MenuBuilder getMenu() {
        return this.menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        // A new inflater is built on every call, using the context view's context rather than the
        // context field.
        return new ActionModeMenuInflater(this.contextView.getContext());
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        MenuBuilder menuBuilder = this.menu;
        this.callback.onPrepareActionMode(this, menuBuilder);
    }

    @Override
    public final boolean isTitleOptional() {
        return this.contextView.E;
    }

    @Override
    public final void setCustomView(View view) {
        this.contextView.setCustomView(view);
        // Passing null clears both the view and the stored reference.
        this.customViewRef = view != null ? new WeakReference<>(view) : null;
    }

    @Override
    public final void setSubtitleResource(int i) {
        // The id is resolved with the context field, and the text then goes through setSubtitle
        // like a plain string.
        setSubtitle(this.context.getString(i));
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        this.contextView.setSubtitle(charSequence);
    }

    @Override
    public final void setTitleResource(int i) {
        setTitle(this.context.getString(i));
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.contextView.setTitle(charSequence);
    }

    @Override
    public final void setTitleOptionalHint(boolean z) {
        // The hint is kept on this object as well as passed to the view.
        this.titleOptionalHint = z;
        this.contextView.setTitleOptional(z);
    }
}
