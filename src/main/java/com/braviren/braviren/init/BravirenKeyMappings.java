package com.braviren.braviren.init;

import net.minecraft.client.KeyMapping;

/**
 * Client key bindings, registered in RegisterKeyMappingsEvent: V changes the mounted combat type,
 * B the steering type.
 */
public final class BravirenKeyMappings {
    public static final String CATEGORY = "key.categories.braviren";
    public static final KeyMapping CHANGE_CONTROL_COMBAT_TYPE = new KeyMapping("key.braviren.change_control_combat_type", 86, CATEGORY);
    public static final KeyMapping CHANGE_CONTROL_STEERING_TYPE = new KeyMapping("key.braviren.change_control_steering_type", 66, CATEGORY);

    private BravirenKeyMappings() {
    }
}
