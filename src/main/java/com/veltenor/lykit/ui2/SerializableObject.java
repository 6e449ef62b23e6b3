package com.veltenor.lykit.ui2;

import java.io.Serializable;

/**
 * Base class for objects that support serialization.
 *
 * @see java.io.Serializable
 */
public class SerializableObject implements Serializable {
}
