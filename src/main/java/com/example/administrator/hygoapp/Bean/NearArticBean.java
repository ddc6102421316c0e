/*
 * Holds a list of articles, each with an id, title, introduction and image URL; there is no total
 * count beside the rows.
 */
package com.example.administrator.hygoapp.Bean;

import java.util.List;

public class NearArticBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        /**
         * articleId is a String, so ids compare with equals, not ==.
         */
        private String articleId;
        private String title;
        private String introduction;
        private String imgUrl;

        public String getArticleId() {
            return articleId;
        }

        public String getTitle() {
            return title;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
