/*
 * Declares no fields or methods, so instances carry no state.
 */
package com.calvatro.gravidasafeuser.common.model;

public class MensesInfo {

}
