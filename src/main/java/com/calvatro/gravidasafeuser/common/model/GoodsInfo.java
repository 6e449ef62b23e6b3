package com.calvatro.gravidasafeuser.common.model;

/**
 * Goods entry of /goods/list; its id is the service package (SLA) it opens.
 */
public class GoodsInfo extends GSModel {
}
