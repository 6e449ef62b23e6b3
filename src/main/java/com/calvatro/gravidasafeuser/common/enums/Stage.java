/*
 * The user's three life stages; renaming a constant changes its wire value.
 */
package com.calvatro.gravidasafeuser.common.enums;

/**
 * 阶段: 备孕、孕期、产后. The constant names are the wire values.
 */
public enum Stage {
    Prepare, Gravida, PostPartum
}
