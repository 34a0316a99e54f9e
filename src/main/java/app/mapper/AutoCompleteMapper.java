/*
 * Maps one remote search autocomplete item to the SearchAutoCompleteEntity variant named by its
 * type code: box, room, city, site or state. Missing strings become empty, missing counts and
 * person capacities become 0, and a missing room id becomes -1. An item with a null or
 * unrecognised type code maps to null, so callers must handle a null result. Each branch also
 * requires the image address mapper held by labels to be non-null.
 */
package app.mapper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.model.SearchAutoCompleteEntity;
import ir.cyvimex.remote.model.room.search.SearchAutoComplete;

public final class AutoCompleteMapper implements Function1 {
    public final ImageAddressHolder labels;

    public AutoCompleteMapper(ImageAddressHolder imageAddressHolder) {
        this.labels = imageAddressHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        SearchAutoComplete.Item item = (SearchAutoComplete.Item) obj;
        Intrinsics.checkNotNullParameter(item, "it");
        // Box, site and state copy name into this variable; room and city default name in place
        // instead.
        String nameOrEmpty = "";
        // cityCode is defaulted before the type switch because the city branch uses it as the city
        // code and the site branch passes it as the landmark's city.
        String cityCode = item.getCityCode();
        if (cityCode == null) {
            cityCode = "";
        }
        String typeCode = item.getTypeCode();
        if (typeCode != null) {
            // Codes are compared exactly, so "Box" or "ROOM" matches no branch and the method
            // returns null.
            boolean isBox = typeCode.equals("box");
            ImageAddressHolder imageAddressHolder = labels;
            Integer count = item.getCount();
            String imageUrl = item.getImageUrl();
            if (imageUrl == null) {
                imageUrl = "";
            }
            String name = item.getName();
            if (isBox) {
                String boxCode = item.getBoxCode();
                if (boxCode == null) {
                    boxCode = "";
                }
                if (name != null) {
                    nameOrEmpty = name;
                }
                // A missing imageUrl is already "", so String.valueOf yields an empty string.
                // This holds for every branch.
                String image = String.valueOf(imageUrl);
                // Throws NullPointerException when the holder has no image address mapper.
                imageAddressHolder.getImageAddressMapper().getClass();
                return new SearchAutoCompleteEntity.BoxAutoComplete(boxCode, nameOrEmpty, image, count != null ? count.intValue() : 0);
            }
            if (typeCode.equals("room")) {
                Long roomId = item.getRoomId();
                // A room item without an id still maps, with roomId -1.
                long roomIdValue = roomId != null ? roomId.longValue() : -1L;
                if (name == null) {
                    name = "";
                }
                imageAddressHolder.getImageAddressMapper().getClass();
                String image = String.valueOf(imageUrl);
                String cityName = item.getCityName();
                if (cityName == null) {
                    cityName = "";
                }
                int countValue = count != null ? count.intValue() : 0;
                Integer personCapacity = item.getPersonCapacity();
                // Argument order is count, person capacity, room id, name, image, city name; for
                // example count 3, capacity null and roomId 42 give PlaceAutoComplete(3, 0, 42,
                // ...).
                return new SearchAutoCompleteEntity.PlaceAutoComplete(countValue, personCapacity != null ? personCapacity.intValue() : 0, roomIdValue, name, image, cityName);
            }
            if (typeCode.equals("city")) {
                if (name == null) {
                    name = "";
                }
                String image = String.valueOf(imageUrl);
                imageAddressHolder.getImageAddressMapper().getClass();
                String stateName = item.getStateName();
                if (stateName == null) {
                    stateName = "";
                }
                return new SearchAutoCompleteEntity.CityAutoComplete(count != null ? count.intValue() : 0, cityCode, name, image, stateName);
            }
            if (typeCode.equals("site")) {
                String siteCode = item.getSiteCode();
                String siteCodeValue = siteCode == null ? "" : siteCode;
                if (name != null) {
                    nameOrEmpty = name;
                }
                String image = String.valueOf(imageUrl);
                imageAddressHolder.getImageAddressMapper().getClass();
                // A site item with cityCode null gets "" as its city.
                return new SearchAutoCompleteEntity.LandmarkAutoComplete(count != null ? count.intValue() : 0, siteCodeValue, nameOrEmpty, image, cityCode);
            }
            if (typeCode.equals("state")) {
                String stateCode = item.getStateCode();
                String stateCodeValue = stateCode == null ? "" : stateCode;
                if (name != null) {
                    nameOrEmpty = name;
                }
                String image = String.valueOf(imageUrl);
                imageAddressHolder.getImageAddressMapper().getClass();
                return new SearchAutoCompleteEntity.ProvinceAutoComplete(stateCodeValue, nameOrEmpty, image, count != null ? count.intValue() : 0);
            }
        }
        // Reached when typeCode is null or none of the five codes.
        return null;
    }
}
