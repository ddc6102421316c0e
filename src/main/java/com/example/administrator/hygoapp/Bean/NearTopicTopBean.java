/*
 * Holds an image string, two int counts and a follow flag. The ints default to 0, the flag to
 * false and the string to null, and each setter stores its argument unchanged.
 */
package com.example.administrator.hygoapp.Bean;

public class NearTopicTopBean {

    /**
     * The field name starts with a capital letter, but its accessors are getImg and setImg.
     */
    private String Img;
    private int total;
    private int topid;
    private boolean isFollowTopic;

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        this.Img = img;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTopid() {
        return topid;
    }

    public void setTopid(int topid) {
        this.topid = topid;
    }

    /**
     * A boolean read through a get-prefixed method rather than an is-prefixed one.
     */
    public boolean getIsFollowTopic() {
        return isFollowTopic;
    }

    public void setIsFollowTopic(boolean isFollowTopic) {
        this.isFollowTopic = isFollowTopic;
    }
}
