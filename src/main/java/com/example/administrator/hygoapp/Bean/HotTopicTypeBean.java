/*
 * Holds a list of topic types, each just a name and an image.
 */
package com.example.administrator.hygoapp.Bean;

import java.util.List;

public class HotTopicTypeBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Both levels have setters, so the list and each row can be built or changed in code.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        private String name;
        private String img;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
