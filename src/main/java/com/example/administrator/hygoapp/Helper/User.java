package com.example.administrator.hygoapp.Helper;

import java.io.UnsupportedEncodingException;

/**
 * 好友/粉丝/关注列表的用户，按名字首字母排序
 */
public class User implements Comparable<User> {
    //GB2312一级汉字按拼音排列，各声母的起始区位码（没有i、u、v）
    private static final int[] CODES = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    private String name;
    private String img;
    private String userId;
    private boolean clubType;
    private boolean company;
    private String adminId;
    private String firstLetter;

    public User(String name, String img, String userId, boolean clubType, boolean company, String adminId) {
        this.name = name;
        this.img = img;
        this.userId = userId;
        this.clubType = clubType;
        this.company = company;
        this.adminId = adminId;
        firstLetter = getLetter(name);
    }

    /**
     * 名字的首字母（汉字取拼音首字母），其它为#
     */
    private static String getLetter(String name) {
        if (name == null || name.trim().isEmpty()) {
            return "#";
        }
        char c = name.trim().charAt(0);
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return String.valueOf(c).toUpperCase();
        }
        try {
            byte[] b = String.valueOf(c).getBytes("GB2312");
            if (b.length == 2) {
                int code = ((b[0] & 0xff) - 160) * 100 + (b[1] & 0xff) - 160;
                for (int i = 0; i < LETTERS.length(); i++) {
                    if (code >= CODES[i] && code < CODES[i + 1]) {
                        return String.valueOf(LETTERS.charAt(i));
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "#";
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getUserId() {
        return userId;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    //俱乐部、认证公司或管理员显示认证标志
    public boolean isVip() {
        return clubType || company || "true".equals(adminId);
    }

    @Override
    public int compareTo(User o) {
        if (firstLetter.equals(o.firstLetter)) {
            return 0;
        }
        if (firstLetter.equals("#")) {
            return 1;
        }
        if (o.firstLetter.equals("#")) {
            return -1;
        }
        return firstLetter.compareTo(o.firstLetter);
    }
}
