/*
 * Holds two int counts, totalW and totalM, each 0 until set. No sum or other derived value is
 * kept, so any total must be computed by the caller.
 */
package com.example.administrator.hygoapp.Bean;

public class NearMatcingGenderNum {
    private int totalW;
    private int totalM;

    public int getTotalW() {
        return totalW;
    }

    public void setTotalW(int totalW) {
        this.totalW = totalW;
    }


    public int getTotalM() {
        return totalM;
    }

    public void setTotalM(int totalM) {
        this.totalM = totalM;
    }

}
