/*
 * Holds the home screen's reply in five lists, each with its own nested element type. HotsBean is
 * the common course form: ModulesBean lists its courses as HotsBean, and HotsBean has a setter for
 * every field, so FreesBean and TemaisBean entries can be copied into it field by field, with
 * setFree available to flag an entry. AdsBean has only one setter, for resId, so a local drawable
 * can stand in for a server image. Each list getter returns the stored list itself, which is null
 * when the field was never filled.
 */
package com.valrira.liliolympiad.bean;

import java.util.List;

/**
 * The home screen's data: banner ads, course modules, and the free, hot and discounted courses.
 */
public class HostDataBean {
    /**
     * The getters return these lists as stored, without copying, so a caller that edits one
     * changes this bean.
     */
    private List<AdsBean> ads;
    private List<ModulesBean> modules;
    private List<FreesBean> frees;
    private List<HotsBean> hots;
    /**
     * temais holds TemaisBean entries, whose price fields are named differently from HotsBean's.
     */
    private List<TemaisBean> temais;

    public List<AdsBean> getAds() {
        return ads;
    }

    public List<ModulesBean> getModules() {
        return modules;
    }

    public List<FreesBean> getFrees() {
        return frees;
    }

    public List<HotsBean> getHots() {
        return hots;
    }

    public List<TemaisBean> getTemais() {
        return temais;
    }

    /**
     * A banner ad. resId stays -1 for an ad from the server; the local placeholder sets a drawable.
     */
    public static class AdsBean {
        private String type;
        private String id;
        private String linkurl;
        private String img;
        /**
         * -1 marks that there is no local drawable, so a caller can compare getResId() with -1 to
         * choose between the resource and the img URL.
         */
        private int resId = -1;

        public String getType() {
            return type;
        }

        public String getId() {
            return id;
        }

        public String getLinkurl() {
            return linkurl;
        }

        public String getImg() {
            return img;
        }

        public int getResId() {
            return resId;
        }

        /**
         * This is AdsBean's only setter, so an ad built locally gets its image only through this
         * resource id while its other fields stay null.
         */
        public void setResId(int resId) {
            this.resId = resId;
        }
    }

    public static class ModulesBean {
        private String name;
        /**
         * Typed as HotsBean, the same element type as the hots list.
         */
        private List<HotsBean> courses;

        public String getName() {
            return name;
        }

        public List<HotsBean> getCourses() {
            return courses;
        }
    }

    /**
     * FreesBean's eight fields match the first eight of HotsBean by name and type, so copying one
     * into HotsBean is a plain field-by-field set with no conversion.
     */
    public static class FreesBean {
        private String id;
        private String pl_id;
        private String img;
        private String title;
        private String cid;
        private String islearning;
        private String favourable;
        private String have_buy;

        public String getId() {
            return id;
        }

        public String getPl_id() {
            return pl_id;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getCid() {
            return cid;
        }

        public String getIslearning() {
            return islearning;
        }

        public String getFavourable() {
            return favourable;
        }

        public String getHave_buy() {
            return have_buy;
        }
    }

    /**
     * TemaisBean matches HotsBean's later fields by name except for the prices: here they are
     * mprice and y_mprice, while the matching HotsBean fields are price and yprice.
     */
    public static class TemaisBean {
        private String id;
        private String sid;
        private String pic_url;
        private String desc;
        private String img2;
        private String title;
        /**
         * Prices are kept as strings; this bean does no parsing.
         */
        private String mprice;
        private String y_mprice;
        private String videos;
        private String total_videos;
        private String posts;
        private String buyers;
        private String q_num;
        private String version;
        private String mid;

        public String getId() {
            return id;
        }

        public String getSid() {
            return sid;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getDesc() {
            return desc;
        }

        public String getImg2() {
            return img2;
        }

        public String getTitle() {
            return title;
        }

        public String getMprice() {
            return mprice;
        }

        public String getY_mprice() {
            return y_mprice;
        }

        public String getVideos() {
            return videos;
        }

        public String getTotal_videos() {
            return total_videos;
        }

        public String getPosts() {
            return posts;
        }

        public String getBuyers() {
            return buyers;
        }

        public String getQ_num() {
            return q_num;
        }

        public String getVersion() {
            return version;
        }

        public String getMid() {
            return mid;
        }
    }

    /**
     * A course in a list; free and discounted courses are copied into this form too.
     */
    public static class HotsBean {
        /**
         * HotsBean exposes only getTitle and isFree for reading; its other fields have setters but
         * no getters in this class, so they can be filled but not read back through it.
         */
        private String id;
        private String pl_id;
        private String img;
        private String title;
        private String cid;
        private String islearning;
        private String favourable;
        private String have_buy;
        private String sid;
        private String pic_url;
        private String desc;
        private String img2;
        /**
         * price and yprice hold the values that TemaisBean calls mprice and y_mprice; FreesBean
         * has no price fields, so for entries built from it these stay null unless set.
         */
        private String price;
        private String yprice;
        private String videos;
        private String total_videos;
        private String posts;
        private String buyers;
        private String q_num;
        private String version;
        private String mid;
        /**
         * Defaults to false, and setFree is this class's only writer of it.
         */
        private boolean free;

        public String getTitle() {
            return title;
        }

        public boolean isFree() {
            return free;
        }

        /**
         * Each setter stores its argument unchanged, null included; no field is checked or
         * trimmed.
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setPl_id(String pl_id) {
            this.pl_id = pl_id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public void setIslearning(String islearning) {
            this.islearning = islearning;
        }

        public void setFavourable(String favourable) {
            this.favourable = favourable;
        }

        public void setHave_buy(String have_buy) {
            this.have_buy = have_buy;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setImg2(String img2) {
            this.img2 = img2;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setYprice(String yprice) {
            this.yprice = yprice;
        }

        public void setVideos(String videos) {
            this.videos = videos;
        }

        public void setTotal_videos(String total_videos) {
            this.total_videos = total_videos;
        }

        public void setPosts(String posts) {
            this.posts = posts;
        }

        public void setBuyers(String buyers) {
            this.buyers = buyers;
        }

        public void setQ_num(String q_num) {
            this.q_num = q_num;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        /**
         * Setting true marks the course as free; this is the only flag in HotsBean that marks a
         * free entry once free and other courses share the type.
         */
        public void setFree(boolean free) {
            this.free = free;
        }
    }
}
