package app.api;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.NoWhenBranchMatchedException;

import app.local.model.SearchSuggestionItem;

import ir.cyvimex.local.AppDatabase_Impl;

public final class SearchSuggestionInsertAdapter extends EntityInsertionAdapter<SearchSuggestionItem> {
    public final SearchSuggestionDaoImpl dao;

    public SearchSuggestionInsertAdapter(SearchSuggestionDaoImpl dao, final AppDatabase_Impl database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // Placeholder order must match the indices bound in bind(). nullif turns an id of 0 into
        // NULL, and a conflicting row is replaced.
        return "INSERT OR REPLACE INTO `SearchSuggestionItem` (`id`,`title`,`code`,`type`,`imageUrl`,`roomCount`,`personCapacity`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final SearchSuggestionItem entity) {
        statement.bindLong(1, entity.id);
        statement.bindString(2, entity.title);
        statement.bindString(3, entity.code);
        dao.converter.getClass();
        String type;
        // Rows are read back through SuggestionTypeConverter.toSuggestionType, so these four
        // strings must stay what it accepts. An unlisted ordinal throws NoWhenBranchMatchedException.
        final SearchSuggestionItem.SuggestionType suggestionType = entity.type;
        // The type is stored by name, mapped from the enum's declaration order.
        switch (suggestionType.ordinal()) {
            case 0: {
                type = "Province";
                break;
            }
            case 1: {
                type = "City";
                break;
            }
            case 2: {
                type = "Box";
                break;
            }
            case 3: {
                type = "Room";
                break;
            }
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
        statement.bindString(4, type);
        // Nullable fields take the bindNull path, because calling intValue() on a null Integer would
        // throw.
        if (entity.imageUrl == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.imageUrl);
        }
        if (entity.roomCount == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, entity.roomCount.intValue());
        }
        if (entity.personCapacity == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, entity.personCapacity.intValue());
        }
    }
}
