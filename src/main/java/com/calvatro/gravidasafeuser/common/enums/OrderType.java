/*
 * Separates service-package orders from store-service orders.
 */
package com.calvatro.gravidasafeuser.common.enums;

/**
 * 订单类型: a service package (SLA) or a store service.
 */
public enum OrderType {
    SLA, STORE
}
