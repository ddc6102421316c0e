/*
 * Models a province from the picker data with its cities and each city's area names, and gives the
 * picker its display text.
 */
package com.example.administrator.hygoapp.Bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

//assets/province.json 中的省份，带城市和地区
public class JsonBean implements IPickerViewData {

    private String name;
    private List<CityBean> city;

    /**
     * Exposes the city field, which stays null if the data has no cities.
     */
    public List<CityBean> getCityList() {
        return city;
    }

    @Override
    public String getPickerViewText() {
        // The picker shows the province name as each item's text.
        return name;
    }

    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
