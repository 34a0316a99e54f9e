package app.cyvimex.ir.utils;

/**
 * The main page's search filter: where, what kind of place, for whom, the bedrooms, beds, price
 * range and place it must have, and the order of the results. Null means "any".
 */
public class GuestCount {
    private String cityName;
    private String houseType;
    private String boxName;
    private Integer sort;
    private Integer bedrooms;
    private Integer beds;
    private String minPrice;
    private String maxPrice;
    private String locationCode;
    private String locationTitle;
    private Boolean hasDiscount;
    private Integer rooms;
    private Integer adults;
    private Integer children;

    public void setAdults(int adults) {
        this.adults = adults;
    }

    public String getCityName() {
        return cityName;
    }

    public String getHouseType() {
        return houseType;
    }

    public String getBoxName() {
        return boxName;
    }

    public Integer getSort() {
        return sort;
    }

    public Integer getBedrooms() {
        return bedrooms;
    }

    public void setBedrooms(Integer bedrooms) {
        this.bedrooms = bedrooms;
    }

    public Integer getBeds() {
        return beds;
    }

    public void setBeds(Integer beds) {
        this.beds = beds;
    }

    /** The lowest nightly price in toman, as digits. */
    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    /** The highest nightly price in toman, as digits. */
    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    /** The code of the place the rooms must be in; its title names it on the filter chip. */
    public String getLocationCode() {
        return locationCode;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public String getLocationTitle() {
        return locationTitle;
    }

    public Boolean getHasDiscount() {
        return hasDiscount;
    }

    public Integer getRooms() {
        return rooms;
    }

    public Integer getAdults() {
        return adults;
    }

    public Integer getChildren() {
        return children;
    }
}
