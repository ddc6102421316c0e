/*
 * Read-only holder for a club's details: image, name, address split into province, city, area and
 * street address, and a content text. It has no setters or constructor, so its fields stay null
 * unless something fills them by reflection.
 */
package com.example.administrator.hygoapp.Bean;

public class ActClubDetailsBean {

    private String img;
    private String clubName;
    private String province;
    private String city;
    private String area;
    private String address;
    private String content;

    public String getImg() {
        return img;
    }

    public String getClubName() {
        return clubName;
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

    public String getContent() {
        return content;
    }
}
