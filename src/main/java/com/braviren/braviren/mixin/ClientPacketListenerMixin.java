/*
 * Hooks the end of ClientPacketListener's passenger-packet handler to show a key-binding hint. The
 * vehicle id from the packet is resolved in the shadowed f_104889_. Only a ControlVehicleEntity
 * that is also Saddleable with m_6254_() true is considered. The hint goes out once for each
 * passenger id that resolves to f_104888_.f_91074_.
 */
package com.braviren.braviren.mixin;

import com.braviren.braviren.entity.Interface.ControlVehicleEntity;
import com.braviren.braviren.init.BravirenKeyMappings;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetPassengersPacket;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Saddleable;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin({ClientPacketListener.class})
public abstract class ClientPacketListenerMixin  {
    @Shadow private ClientLevel f_104889_;
    @Shadow @Final private Minecraft f_104888_;



    // At TAIL the handler's own work is already done, so the lookups see the level as the packet
    // left it.
    @Inject(method = {
            "handleSetEntityPassengersPacket"
    }, at = @At("TAIL"))
    protected void handleSetEntityPassengersPacket(ClientboundSetPassengersPacket pPacket, CallbackInfo callbackInfo) {
        // If m_6815_ yields no ControlVehicleEntity, including null, nothing happens, since
        // instanceof is false for null.
        Entity entity = this.f_104889_.m_6815_(pPacket.m_133286_());
        if (entity instanceof ControlVehicleEntity controlVehicleEntity) {
            if (entity instanceof Saddleable saddleable) {
                if (saddleable.m_6254_())
                    for(int i : pPacket.m_133283_()) {
                        if (this.f_104889_.m_6815_(i) == this.f_104888_.f_91074_) {
                            Component text = Component.m_237110_("message.braviren.change_control_combat_type", new Object[]{BravirenKeyMappings.CHANGE_CONTROL_COMBAT_TYPE.m_90863_()});
                            if (controlVehicleEntity.canChangeSteeringControl(this.f_104888_.f_91074_)) {
                                Component text1 = Component.m_237110_("message.braviren.change_control_steering_type", new Object[]{BravirenKeyMappings.CHANGE_CONTROL_STEERING_TYPE.m_90863_()});
                                // When the steering change is allowed, both messages are joined
                                // into one line with a single space between them.
                                text = Component.m_237113_("").m_7220_(text).m_130946_(" ").m_7220_(text1);
                            }
                            this.f_104888_.f_91065_.m_93063_(text, false);
                            this.f_104888_.m_240477_().m_168785_(text);
                        }
                    }

            }
        }

    }

}
