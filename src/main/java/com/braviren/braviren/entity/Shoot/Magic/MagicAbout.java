/*
 * Declares a spell level, plus a help flag that defaults to false.
 */
package com.braviren.braviren.entity.Shoot.Magic;

public interface MagicAbout {

    int getSpellLevel();

    default boolean isHelp(){
        return false;
    }
}
