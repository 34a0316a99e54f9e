/*
 * Maps a search tag item to a FilterItem of a raw search filter group, with -1 as its id, the tag
 * code, the tag name or an empty string when the name is null, and an icon URL built from the tag
 * icon by the image address mapper.
 */
package app.mapper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import ir.cyvimex.remote.model.room.search.SearchTags;
import app.model.RawSearchFilterEntity;

public final class TagItemMapper implements Function1 {
    public final ProfileImageAddressHolder tagResolver;

    public TagItemMapper(final ProfileImageAddressHolder tagResolver) {
        this.tagResolver = tagResolver;
    }

    @Override
    public final Object invoke(final Object obj) {
        final SearchTags.Response.TagItem it = (SearchTags.Response.TagItem) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        final ProfileImageAddressHolder tagResolver = this.tagResolver;
        // getClass only serves as a null check, throwing NullPointerException if no holder was
        // given.
        tagResolver.getClass();
        String title = it.getTagName();
        if (title == null) {
            title = "";
        }
        return new RawSearchFilterEntity.FilterGroup.FilterItem(-1L, it.getTagCode(), title, tagResolver.getImageAddressMapper().tagIconUrl(it.getTagIcon()));
    }
}
