/*
 * Contract for entities that report a freeze absorption percentage as a double.
 */
package com.braviren.braviren.entity.Interface;

public interface FreezeAbsorptionEntity {
    double FreezeAbsorptionPercentage();
}
