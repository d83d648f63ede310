/*
 * Builds an inventory menu for a mob found by an entity id read from the open buffer. If that mob
 * implements ArmorEntity, slot 0 (saddle), slot 1 (armor) and, when the mob has a chest, its chest
 * slots from container index 2 are shown beside the player's 27 main and 9 hotbar slots. Otherwise
 * no slots are added and mobContainer stays null, which makes m_6875_ return false and m_7648_
 * return empty. m_5856_ is called on the mob's container when the menu is built and m_5785_ when
 * it is removed. Validity also depends on a reach distance that grows with mob size.
 */
package com.braviren.braviren.inventory;

import com.braviren.braviren.entity.Interface.ArmorEntity;
import com.braviren.braviren.init.BravirenMenus;
import com.braviren.braviren.util.Main;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Saddleable;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class SuchInventoryMenu extends AbstractContainerMenu {

    /**
     * Stays null unless the resolved entity is a Mob implementing ArmorEntity.
     */
    private Container mobContainer;
    public Mob mob;
    public final Level world;
    public final Player player;

    public SuchInventoryMenu(int id, Inventory inventory, FriendlyByteBuf extraData) {
        super(BravirenMenus.SUCH_INVENTORY.get(), id);
        this.player = inventory.f_35978_;
        this.world = inventory.f_35978_.m_9236_();
        // The id is resolved in the opening player's own level, so the same constructor serves
        // both sides.
        int entityID = extraData.m_130242_();
        // When the entity is missing or is not a Mob, mob stays null and every later instanceof
        // check fails.
        if(this.world.m_6815_(entityID) instanceof Mob) {
            this.mob = (Mob)this.world.m_6815_(entityID);
        }
        if (this.mob instanceof ArmorEntity) {
            Container mobContainer = ((ArmorEntity)mob).inventory();
            this.mobContainer = mobContainer;
            // Paired with m_5785_ in m_6877_.
            mobContainer.m_5856_(inventory.f_35978_);
            this.m_38897_(new Slot(mobContainer, 0, 8, 18){
                @Override
                public boolean m_5857_(ItemStack stack) {
                    boolean trueItem;
                    if(SuchInventoryMenu.this.mob instanceof ArmorEntity)
                        trueItem = ((ArmorEntity)SuchInventoryMenu.this.mob).isSaddle(stack);
                    else
                        trueItem = stack.m_150930_(Items.f_42450_);
                    // The saddle slot accepts a stack only when it is empty and the mob is
                    // Saddleable with m_6741_ true.
                    return trueItem && !this.m_6657_() && SuchInventoryMenu.this.mob instanceof Saddleable && ((Saddleable)SuchInventoryMenu.this.mob).m_6741_();
                }

                @Override
                public boolean m_6659_() {
                    // Hides and disables the saddle slot for mobs that fail the same Saddleable
                    // check.
                    return SuchInventoryMenu.this.mob instanceof Saddleable && ((Saddleable)SuchInventoryMenu.this.mob).m_6741_();
                }
            });
            this.m_38897_(new Slot(mobContainer, 1, 8, 36){
                @Override
                public boolean m_5857_(ItemStack stack) {
                    // The armor slot takes only what isArmor accepts, is active only while
                    // canWearArmor holds, and holds at most one item.
                    return SuchInventoryMenu.this.mob instanceof ArmorEntity && ((ArmorEntity)SuchInventoryMenu.this.mob).isArmor(stack);
                }

                @Override
                public boolean m_6659_() {
                    return SuchInventoryMenu.this.mob instanceof ArmorEntity && ((ArmorEntity)SuchInventoryMenu.this.mob).canWearArmor();
                }

                @Override
                public int m_6641_() {
                    return 1;
                }
            });
            // The number of chest slots after the saddle and armor slots (container index 2
            // onward).
            int inventorySize = ((ArmorEntity)mob).getInventorySize();
            if(this.hasChest(this.mob)) {
                if (inventorySize <= 15) {
                    // 不多于15 每排五个
                    int rows = (inventorySize + 5 - 1) / 5;
                    int remain = inventorySize % 5;
                    int lastRowSlots = remain == 0 ? 5 : remain;
                    for (int y = 0; y < rows; y++) {
                        int slotsThisRow = (y == rows - 1) ? lastRowSlots : 5;
                        for (int x = 0; x < slotsThisRow; x++) {
                            this.m_38897_(new Slot(mobContainer, 2 + x + y * 5, 80 + x * 18, 18 + y * 18));
                        }
                    }
                } else {
                    // 多于15 分两段
                    // 第一段：前15个三排，每排五个
                    int secondSegment = 15;
                    // The first 15 chest slots fill three full rows of five at x 80 (container
                    // indices 2-16).
                    int segment1Rows = 3;
                    int segment1LastRowSlots = 5;
                    for (int y = 0; y < segment1Rows; y++) {
                        int slotsThisRow = (y == segment1Rows - 1) ? segment1LastRowSlots : 5;
                        for (int x = 0; x < slotsThisRow; x++) {
                            this.m_38897_(new Slot(mobContainer, 2 + x + y * 5, 80 + x * 18, 18 + y * 18));
                        }
                    }

                    // 第二段：第16个开始，每排4个
                    int segment2Count = inventorySize - secondSegment;
                    // For example, a size of 22 leaves 7 slots, giving 2 rows of 4 and 3 at x 188
                    // with container indices 17-23.
                    int segment2Rows = (segment2Count + 4 - 1) / 4;
                    int segment2Remain = segment2Count % 4;
                    int segment2LastRowSlots = segment2Remain == 0 ? 4 : segment2Remain;
                    for (int y = 0; y < segment2Rows; y++) {
                        int slotsThisRow = (y == segment2Rows - 1) ? segment2LastRowSlots : 4;
                        for (int x = 0; x < slotsThisRow; x++) {
                            // 第二段槽位ID从17开始
                            this.m_38897_(new Slot(mobContainer, 2 + secondSegment + x + y * 4, 188 + x * 18, 18 + y * 18));
                        }
                    }
                }
            }
            // The main rows use player indices 9-35 at y 84, 102 and 120, and the hotbar uses
            // indices 0-8 at y 142.
            for(int si = 0; si < 3; ++si)
                for(int sj = 0; sj < 9; ++sj)
                    this.m_38897_(new Slot(inventory, sj + (si + 1) * 9, 8 + sj * 18, (102+18*si) - 18));
            for(int si = 0; si < 9; ++si)
                this.m_38897_(new Slot(inventory, si, 8 + si * 18, 142));
        }
    }

    @Override
    public boolean m_6875_(Player pPlayer) {
        // The default reach is 8. Because the large check runs after the giant check, a mob
        // matching both gets 16, not 32.
        float distance = 8.0f;
        if(Main.mobSizeGiant(this.mob))
            distance = 32.0f;
        if(Main.mobSizeLarge(this.mob))
            distance = 16.0f;
        if(this.mobContainer == null)
            return false;
        else if(this.mob instanceof ArmorEntity) {
            // The menu also requires hasInventoryChanged to be false, the container to accept the
            // player, m_6084_ to hold for the mob and the distance to stay under the limit.
            return !((ArmorEntity)this.mob).hasInventoryChanged(this.mobContainer) && this.mobContainer.m_6542_(pPlayer) && this.mob.m_6084_() && this.mob.m_20270_(pPlayer) < distance;
        }
        else
            return this.mobContainer.m_6542_(pPlayer) && this.mob.m_6084_() && this.mob.m_20270_(pPlayer) < distance;
    }

    private boolean hasChest(Entity mob) {
        // Also returns false for a null mob.
        return mob instanceof ArmorEntity && ((ArmorEntity) mob).hasChest();
    }

    @Override
    public ItemStack m_7648_(Player playerIn, int index) {
        ItemStack returnStack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);

        if(this.mobContainer == null) {
            return ItemStack.f_41583_;
        }

        if (slot != null && slot.m_6657_()) {
            ItemStack sourceStack = slot.m_7993_();
            returnStack = sourceStack.m_41777_();

            int containerSize = this.mobContainer.m_6643_();

            // The container size stands for the count of mob-side menu slots: lower indices are
            // sent to the player slots from the end, while higher ones try the armor slot, then
            // the saddle slot, then the chest slots 2..size.
            if (index < containerSize) {
                if (!this.m_38903_(sourceStack, containerSize,
                        this.f_38839_.size(), true)) {
                    return ItemStack.f_41583_;
                }
            } else if (this.m_38853_(1).m_5857_(sourceStack) && !this.m_38853_(1).m_6657_()) {
                // The armor slot is tried first and only while it is empty, so a stack acceptable
                // to both goes to armor.
                if (!this.m_38903_(sourceStack, 1, 2, false)) {
                    return ItemStack.f_41583_;
                }
            } else if (this.m_38853_(0).m_5857_(sourceStack)) {
                if (!this.m_38903_(sourceStack, 0, 1, false)) {
                    return ItemStack.f_41583_;
                }
            } else if (containerSize <= 2 || !this.m_38903_(sourceStack, 2, containerSize, false)) {
                // When no mob slot takes the stack, it moves between the main inventory and the
                // hotbar, computed as 27 and 9 slots after containerSize.
                int playerStart = containerSize;
                int playerEnd = playerStart + 27;
                int hotbarStart = playerEnd;
                int hotbarEnd = hotbarStart + 9;

                if (index >= hotbarStart && index < hotbarEnd) {
                    if (!this.m_38903_(sourceStack, playerStart, playerEnd, false)) {
                        return ItemStack.f_41583_;
                    }
                } else if (index >= playerStart && index < playerEnd) {
                    if (!this.m_38903_(sourceStack, hotbarStart, hotbarEnd, false)) {
                        return ItemStack.f_41583_;
                    }
                } else if (!this.m_38903_(sourceStack, hotbarStart, playerEnd, false)) {
                    return ItemStack.f_41583_;
                }

                // This branch returns empty whether or not anything moved, so the code below does
                // not run for it.
                return ItemStack.f_41583_;
            }

            // The source slot is cleared when emptied, and otherwise it is only marked changed.
            if (sourceStack.m_41619_()) {
                slot.m_269060_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }
        }
        return returnStack;
    }

    @Override
    public void m_6877_(Player playerIn) {
        super.m_6877_(playerIn);
        // Without a container there is nothing to pair with the m_5856_ call from construction.
        if (this.mobContainer == null) {
            return;
        }
        this.mobContainer.m_5785_(playerIn);
    }

}
