/*
 * Order rating states that the screens switch on for each order.
 */
package com.calvatro.gravidasafeuser.common.enums;

/**
 * 订单评价状态: CAN_NOT hides the rating button, CAN allows rating, GOT is already rated.
 */
public enum Appraise {
    CAN_NOT, CAN, GOT
}
