/*
 * Bundles a NearFDetailsTopBean with a delete flag and a load string into one mutable value
 * object. The constructor sets all three fields, and each field has its own getter and setter with
 * no checks, so null beans and strings pass through unchanged.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.event;

import com.example.administrator.hygoapp.Bean.NearFDetailsTopBean;

public class HomeDataEvent {
    private NearFDetailsTopBean rowsBean;
    private boolean isDel;
    private String load;

    public HomeDataEvent(NearFDetailsTopBean rowsBean, boolean isDel, String load) {
        this.rowsBean = rowsBean;
        this.isDel = isDel;
        this.load = load;
    }

    public String getLoad() {
        return load;
    }

    public void setLoad(String load) {
        this.load = load;
    }

    public NearFDetailsTopBean getRowsBean() {
        return rowsBean;
    }

    public void setRowsBean(NearFDetailsTopBean rowsBean) {
        this.rowsBean = rowsBean;
    }

    public boolean isDel() {
        return isDel;
    }

    public void setDel(boolean del) {
        isDel = del;
    }
}
