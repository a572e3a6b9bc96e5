/*
 * Holds one circle's name, instructions and two int counts, read through getters.
 */
package com.miberio.online.beans;

/**
 * One circle's details.
 */
public class MyCircleDetailBean {
    private String circleName;
    private String instructions;
    /**
     * Both int counts default to 0 when never filled.
     */
    private int quantityRequired;
    private int groupMember;

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public String getInstructions() {
        return instructions;
    }

    public int getQuantityRequired() {
        return quantityRequired;
    }

    public int getGroupMember() {
        return groupMember;
    }
}
