package com.valrira.liliolympiad.bean;

/**
 * The last video the user watched; have is 0 when there is none, position 0 when it was watched
 * to the end.
 */
public class LastVideoSeeData {
    private int have;
    private int position;
    private String video_title;
    private int chapter_id;
    private int video_id;
    private AdBean ad;

    public int getHave() {
        return have;
    }

    public int getPosition() {
        return position;
    }

    public String getVideo_title() {
        return video_title;
    }

    public int getChapter_id() {
        return chapter_id;
    }

    public int getVideo_id() {
        return video_id;
    }

    public AdBean getAd() {
        return ad;
    }

    public static class AdBean {
        private String img;
        private String linkurl;

        public String getImg() {
            return img;
        }

        public String getLinkurl() {
            return linkurl;
        }
    }
}
