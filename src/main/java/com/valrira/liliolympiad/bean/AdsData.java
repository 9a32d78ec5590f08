/*
 * Holds ad entries; each DataBean carries an id, title, image and link, of which only title, image
 * and link have getters.
 */
package com.valrira.liliolympiad.bean;

/**
 * The ads list of the ads screen.
 */
public class AdsData {

    public static class DataBean {
        private String id;
        private String title;
        private String img;
        private String linkurl;

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getLinkurl() {
            return linkurl;
        }
    }
}
