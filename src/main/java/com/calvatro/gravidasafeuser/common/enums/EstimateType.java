/*
 * Star ratings from one to five, each holding its star count.
 */
package com.calvatro.gravidasafeuser.common.enums;

/**
 * 评价星级. TOW (sic) is the wire name of two stars.
 */
public enum EstimateType {
    ONE(1), TOW(2), THREE(3), FOUR(4), FIVE(5);

    /**
     * Always equal to ordinal() + 1; for example, THREE has ordinal 2 and value 3.
     */
    private int value;

    private EstimateType(int value) {
        this.value = value;
    }

    /**
     * The number of stars.
     */
    public int getValue() {
        return value;
    }
}
