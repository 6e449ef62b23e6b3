package com.veltenor.lykit.ui2;

/**
 * Base class for framework entities.
 *
 * @see java.io.Serializable
 */
public abstract class BaseEntity extends SerializableObject {
}
