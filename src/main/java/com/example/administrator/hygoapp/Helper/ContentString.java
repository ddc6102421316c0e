/*
 * Shared static holder for the current group id, null until set.
 */
package com.example.administrator.hygoapp.Helper;

public class ContentString {
    //当前环信群组id
    public static String groupId;
}
