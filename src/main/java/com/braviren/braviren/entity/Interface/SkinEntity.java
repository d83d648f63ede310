package com.braviren.braviren.entity.Interface;

import net.minecraft.world.entity.AnimationState;

/**
 * A humanoid with a layered, rolled appearance: each part has a type and a colour index (1..Max),
 * 0 meaning "none" for optional parts.
 */
public interface SkinEntity {
    boolean IsFemale();

    AnimationState armWideScaleAnimationState();

    AnimationState armSlimScaleAnimationState();

    int AddType_1();

    int AddType_2();

    int AddType_3();

    int BaubleType_1();

    int BaubleType_2();

    int BaubleType_3();

    int EyeColor();

    int EyeType();

    int GlovesColor();

    int GlovesType();

    int HairColor();

    int HairType();

    int HatColor();

    int HatType();

    int JacketColor();

    int JacketType();

    int MaxEyeColor();

    int MaxGlovesColor();

    int MaxHairColor();

    int MaxHatColor();

    int MaxJacketColor();

    int MaxJacketType();

    int MaxOvercoatColor();

    int MaxPantsColor();

    int MaxPantsType();

    int MaxShoesColor();

    int MaxShoesType();

    int MaxSkinColor();

    int OvercoatColor();

    int OvercoatType();

    int PantsColor();

    int PantsType();

    int ShoesColor();

    int ShoesType();

    int SkinColor();

    int SkinType();

    // Part kinds whose variant count the implementer does not set: one variant each.
    default int MaxAddType() {
        return 1;
    }

    default int MaxBaubleType() {
        return 1;
    }

    default int MaxEyeType() {
        return 1;
    }

    default int MaxGlovesType() {
        return 1;
    }

    default int MaxHairType() {
        return 1;
    }

    default int MaxOvercoatType() {
        return 1;
    }

    default int MaxSkinType() {
        return 1;
    }
}
