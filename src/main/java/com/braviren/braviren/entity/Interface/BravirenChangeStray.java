package com.braviren.braviren.entity.Interface;

// Duck interface for bow skeletons: a parched one shoots on a longer interval.
public interface BravirenChangeStray {
    boolean isBravirenParched();
}
