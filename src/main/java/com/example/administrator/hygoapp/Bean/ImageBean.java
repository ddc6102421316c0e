/*
 * Immutable width and height pair, set only through the constructor.
 */
package com.example.administrator.hygoapp.Bean;

//图片或视频的宽高
public class ImageBean {

    private int width;
    private int height;

    public ImageBean(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
