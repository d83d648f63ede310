package com.braviren.braviren.entity.Other.OtherSpell;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * A coloured wind of magic around its target; it only has a look (ColorMagicWindRenderer draws two
 * beams in these colours, sized by the entity's size and target height).
 */
public class ColorMagicWindEntity extends OtherSpellBaseEntity {
    public ColorMagicWindEntity(EntityType<? extends ColorMagicWindEntity> type, Level level) {
        super(type, level);
    }

    @Override
    public boolean moveToTarget() {
        return true;
    }

    public int getColorI() {
        return 0x7FD4FF;
    }

    public int getColorII() {
        return 0xE6F7FF;
    }

    public int getColorIII() {
        return 0x3A8FD9;
    }

    public int getColorIV() {
        return 0xB3E0FF;
    }

    @Override
    public ResourceLocation getTextureLocation() {
        return new ResourceLocation("braviren", "textures/entity/beam/ray.png");
    }
}
