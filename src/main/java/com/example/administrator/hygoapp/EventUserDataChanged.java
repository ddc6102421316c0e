package com.example.administrator.hygoapp;

/**
 * 用户资料改变事件
 */
public class EventUserDataChanged {
}
