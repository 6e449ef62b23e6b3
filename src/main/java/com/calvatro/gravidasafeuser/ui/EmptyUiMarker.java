/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.calvatro.gravidasafeuser.ui;

class EmptyUiMarker {
}
