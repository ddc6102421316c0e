/*
 * A contract for loading content on demand through one method, loadByManual.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment;

/**
 * 手动加载：调用一次加载一次，如果已经加载过不再加载
 */
public interface ILoadFun {
    void loadByManual();
}
