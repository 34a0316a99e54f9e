package app.api;

import G2.h_2;

import K2.e_2;

import Uf.k_2;

import app.local.model.SearchSuggestionItem;

import ir.cyvimex.local.AppDatabase_Impl;

public final class SearchSuggestionInsertAdapter extends h_2 {
    public final SearchSuggestionDaoImpl dao;

    public SearchSuggestionInsertAdapter(SearchSuggestionDaoImpl dao, final AppDatabase_Impl database) {
        this.dao = dao;
        super(database);
    }

    @Override
    public final String b() {
        // Placeholder order must match the indices bound in d(). nullif turns an id of 0 into
        // NULL, and a conflicting row is replaced.
        return "INSERT OR REPLACE INTO `SearchSuggestionItem` (`id`,`title`,`code`,`type`,`imageUrl`,`roomCount`,`personCapacity`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public final void d(final e_2 statement, final Object o) {
        final SearchSuggestionItem entity = (SearchSuggestionItem) o;
        statement.d0(1, entity.id);
        statement.t(2, entity.title);
        statement.t(3, entity.code);
        dao.converter.getClass();
        String type;
        // Rows are read back through SuggestionTypeConverter.toSuggestionType, so these four
        // strings must stay what it accepts. An unlisted ordinal throws k_2.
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
                throw new k_2();
            }
        }
        statement.t(4, type);
        // Nullable fields take the H0 path, because calling intValue() on a null Integer would
        // throw.
        if (entity.imageUrl == null) {
            statement.H0(5);
        } else {
            statement.t(5, entity.imageUrl);
        }
        if (entity.roomCount == null) {
            statement.H0(6);
        } else {
            statement.d0(6, entity.roomCount.intValue());
        }
        if (entity.personCapacity == null) {
            statement.H0(7);
        } else {
            statement.d0(7, entity.personCapacity.intValue());
        }
    }
}
