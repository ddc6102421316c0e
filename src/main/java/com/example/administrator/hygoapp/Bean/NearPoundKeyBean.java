/*
 * Holds a list of topics, each with a name, an image and a total count, and no page total.
 */
package com.example.administrator.hygoapp.Bean;

import java.util.List;

public class NearPoundKeyBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String topic;
        private String topicImg;
        /**
         * This total belongs to one topic, not to the page.
         */
        private int total;

        public String getTopic() {
            return topic;
        }

        public String getTopicImg() {
            return topicImg;
        }

        public int getTotal() {
            return total;
        }
    }
}
