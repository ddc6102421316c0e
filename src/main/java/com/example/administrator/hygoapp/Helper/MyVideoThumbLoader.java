package com.example.administrator.hygoapp.Helper;

/**
 * 视频缩略图加载
 */
public class MyVideoThumbLoader {
}
