/*
 * Empty marker interface that declares no methods, so implementing it only adds a type.
 */
package com.braviren.braviren.item.Interface;

public interface ItemModelArmor {
}
