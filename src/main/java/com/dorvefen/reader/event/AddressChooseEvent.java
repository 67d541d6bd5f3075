/*
 * Carries one chosen address as six immutable strings: province, city and area, a street address,
 * and latitude and longitude kept as text, not numbers. All fields are final and set once in the
 * constructor, so a receiver can keep the event without it changing.
 */
package com.dorvefen.reader.event;

public class AddressChooseEvent {

    private final String province;
    private final String city;
    private final String area;
    private final String address;
    private final String latitude;
    private final String longitude;

    public AddressChooseEvent(String province, String city, String area, String address, String latitude, String longitude) {
        this.province = province;
        this.city = city;
        this.area = area;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
