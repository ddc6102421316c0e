/*
 * Holds a version string, two int values and a message. The ints read 0 and the strings null until
 * set, and no method interprets or compares any of them.
 */
package com.example.administrator.hygoapp.Bean;

public class VersionBean {

    private String Version;
    private int isChecking;
    /**
     * Starts with a capital letter, unlike isChecking, while its accessors are getIsEnforcement
     * and setIsEnforcement. As an int, an unset value and an explicit 0 read the same.
     */
    private int IsEnforcement;
    private String message;

    public String getVersion() {
        return Version;
    }

    public void setVersion(String Version) {
        this.Version = Version;
    }

    public int getIsChecking() {
        return isChecking;
    }

    public void setIsChecking(int isChecking) {
        this.isChecking = isChecking;
    }

    public int getIsEnforcement() {
        return IsEnforcement;
    }

    public void setIsEnforcement(int IsEnforcement) {
        this.IsEnforcement = IsEnforcement;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
