/*
 * Empty marker interface; implementing it only tags a class with this type.
 */
package com.braviren.braviren.entity.Interface;

public interface WildEntity {
}
