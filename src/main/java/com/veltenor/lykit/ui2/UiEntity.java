package com.veltenor.lykit.ui2;

/**
 * Base class for entities shown in the UI that are also stored locally, like BaseEntity.
 *
 * @see java.io.Serializable
 */
public abstract class UiEntity extends SerializableObject {
}
