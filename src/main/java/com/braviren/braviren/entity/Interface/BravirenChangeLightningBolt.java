package com.braviren.braviren.entity.Interface;

/**
 * Mixed into every LightningBolt (LightningBoltMixin): whether the bolt cannot be seen.
 */
public interface BravirenChangeLightningBolt {
    boolean isCanNotSeeBraviren();

    void setCanNotSeeBraviren(boolean value);
}
