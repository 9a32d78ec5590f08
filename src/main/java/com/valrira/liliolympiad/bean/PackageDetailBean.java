/*
 * Read-only holder for a package's image, description and title, exposed only through getters.
 */
package com.valrira.liliolympiad.bean;

public class PackageDetailBean {
    private String img;
    private String desc;
    private String title;

    public String getImg() {
        return img;
    }

    public String getDesc() {
        return desc;
    }

    public String getTitle() {
        return title;
    }
}
