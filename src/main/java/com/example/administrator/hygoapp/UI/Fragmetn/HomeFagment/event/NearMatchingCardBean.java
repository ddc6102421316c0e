/*
 * Holds one mutable cardSliding string, set by the constructor or setter and read back unchanged
 * through the getter.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.event;

public class NearMatchingCardBean {
    private String cardSliding;

    public NearMatchingCardBean(String cardSliding) {
        this.cardSliding = cardSliding;
    }

    public String getCardSliding() {
        return cardSliding;
    }

    public void setCardSliding(String cardSliding) {
        this.cardSliding = cardSliding;
    }
}
