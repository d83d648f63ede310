/*
 * Contract for entities told to join a wicked ridicule night, with a flag saying whether the call
 * is true.
 */
package com.braviren.braviren.entity.Interface;

public interface WickedRidiculeCallsEntity {
    void addInWickedRidiculeNight(boolean isTrueCall);
}
