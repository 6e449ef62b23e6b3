/*
 * Declares an empty package-private class with no members.
 */
package com.galtevik.lib.core.scan;

class EncodePlaceholder {
}
