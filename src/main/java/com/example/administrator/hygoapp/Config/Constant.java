package com.example.administrator.hygoapp.Config;

public class Constant {
    //匹配头像是否已上传："0" 未上传，"1" 已上传
    public static String UP_IMG = "0";
}
