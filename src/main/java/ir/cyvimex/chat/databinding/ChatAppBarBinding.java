/*
 * Binds the chat's app bar: bind finds the toolbar and the header view under the root, then the
 * nested Header binds the avatar, title and subtitle found inside that header view. Both levels
 * throw at bind time when a view is missing, so a returned binding always holds all its views.
 */
package ir.cyvimex.chat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;

import ir.cyvimex.chat.R;
import ir.cyvimex.widget.toolbar.Toolbar;

/** View binding of res/layout/chat_appbar.xml: the toolbar and, in it, the partner's header. */
public final class ChatAppBarBinding implements ViewBinding {
    /**
     * Kept private; callers reach it only through getRoot.
     */
    @NonNull
    private final AppBarLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final Header header;

    private ChatAppBarBinding(@NonNull AppBarLayout rootView, @NonNull Toolbar toolbar, @NonNull Header header) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.header = header;
    }

    @Override
    @NonNull
    public AppBarLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatAppBarBinding bind(@NonNull View view) {
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        // The header is looked up as a plain View because only its children are bound, by
        // Header.bind, which searches within it alone.
        View header = view.findViewById(R.id.header);
        if (toolbar == null || header == null) {
            // When both are missing, the message names only toolbar.
            throw new NullPointerException("Missing required view with ID: " + (toolbar == null ? "toolbar" : "header"));
        }
        return new ChatAppBarBinding((AppBarLayout) view, toolbar, Header.bind(header));
    }

    /** The partner's avatar, name and the booking's room, city and dates. */
    public static final class Header {
        @NonNull
        public final ShapeableImageView avatar;
        @NonNull
        public final TextView title;
        @NonNull
        public final TextView subtitle;

        private Header(@NonNull ShapeableImageView avatar, @NonNull TextView title, @NonNull TextView subtitle) {
            this.avatar = avatar;
            this.title = title;
            this.subtitle = subtitle;
        }

        /**
         * Package-private: only code in this package can bind a header.
         */
        @NonNull
        static Header bind(@NonNull View view) {
            ShapeableImageView avatar = view.findViewById(R.id.avatar);
            TextView title = view.findViewById(R.id.title);
            TextView subtitle = view.findViewById(R.id.subtitle);
            // Unlike the outer check, this message names no ID.
            if (avatar == null || title == null || subtitle == null) {
                throw new NullPointerException("Missing required view in the chat header");
            }
            return new Header(avatar, title, subtitle);
        }
    }
}
