// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    @Nullable private final MenuType<?> f_38843_;
    public final int f_38840_;
    private ItemStack f_150393_ = ItemStack.f_41583_;
    protected AbstractContainerMenu(@Nullable MenuType<?> type, int id) { f_38843_ = type; f_38840_ = id; }
    public MenuType<?> m_6772_() { if (f_38843_ == null) throw new UnsupportedOperationException("Unable to construct this menu by type"); return f_38843_; }
    private final List<ItemStack> f_150394_ = new ArrayList<>(); // remoteSlots: what the client was last sent
    @Nullable private ContainerSynchronizer f_150397_;
    protected Slot m_38897_(Slot s) { s.f_40219_ = f_38839_.size(); f_38839_.add(s); f_150394_.add(ItemStack.f_41583_); return s; }
    public Slot m_38853_(int i) { return f_38839_.get(i); }
    public abstract boolean m_6875_(Player player);
    public abstract ItemStack m_7648_(Player player, int index);
    // setSynchronizer: the opening gave the client the contents it has now
    public void m_150416_(ContainerSynchronizer synchronizer) {
        f_150397_ = synchronizer;
        // The game also sends all slots and the carried stack to the client here; this only marks
        // them as sent.
        for (int i = 0; i < f_38839_.size(); i++) f_150394_.set(i, m_38853_(i).m_7993_().m_41777_());
    }
    // broadcastChanges: each slot that changed since last sent goes to the client
    public void m_38946_() {
        for (int i = 0; i < f_38839_.size(); i++) {
            ItemStack now = m_38853_(i).m_7993_(), sent = f_150394_.get(i);
            if (ItemStack.m_150942_(now, sent) && now.m_41613_() == sent.m_41613_()) continue;
            f_150394_.set(i, now.m_41777_());
            if (f_150397_ != null) f_150397_.m_142074_(this, i, now.m_41777_());
        }
    }
    // setItem: a slot change from the server
    public void m_182406_(int slot, int stateId, ItemStack stack) { m_38853_(slot).m_5852_(stack); }
    // removed: the carried stack goes back to the player's inventory.
    public void m_6877_(Player player) {
        // The game drops the stack for a dead or disconnected player and otherwise puts it back,
        // dropping what does not fit; here it is only added.
        if (!f_150393_.m_41619_()) { player.m_150109_().m_36054_(f_150393_); f_150393_ = ItemStack.f_41583_; }
    }
    // moveItemStackTo: merges into equal stacks, then empty slots, of [start, end) (backwards when reverse).
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++)
            for (int k = 0; k < end - start && !stack.m_41619_(); k++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - k : start + k);
                ItemStack here = slot.m_7993_();
                if (pass == 0 ? !here.m_41619_() && ItemStack.m_150942_(here, stack) : here.m_41619_() && slot.m_5857_(stack)) {
                    int before = stack.m_41613_();
                    slot.m_150656_(stack, stack.m_41613_());
                    moved |= stack.m_41613_() != before;
                }
            }
        return moved;
    }
    // clicked: PICKUP (button 0 all, 1 half/one) and QUICK_MOVE, with the item and Forge click overrides first.
    public void m_150399_(int slotId, int button, ClickType type, Player player) {
        Slot slot = f_38839_.get(slotId);
        if (type == ClickType.QUICK_MOVE) {
            ItemStack s = m_7648_(player, slotId);
            while (!s.m_41619_() && s.m_41720_() == slot.m_7993_().m_41720_()) s = m_7648_(player, slotId);
            return;
        }
        // Every click type but QUICK_MOVE, and any button but 0, falls into PICKUP handling here;
        // the game treats each type separately.
        ClickAction action = button == 0 ? ClickAction.PRIMARY : ClickAction.SECONDARY;
        ItemStack here = slot.m_7993_(), carried = f_150393_;
        net.minecraft.world.entity.SlotAccess access = new net.minecraft.world.entity.SlotAccess() {
            public boolean m_142104_(ItemStack s) { f_150393_ = s; return true; }
        };
        if (net.minecraftforge.common.ForgeHooks.onItemStackedOn(carried, here, slot, player)
                || carried.m_41720_().m_142207_(carried, slot, action, player)
                || here.m_41720_().m_142305_(here, carried, slot, action, player, access)) return;
        if (here.m_41619_()) {
            if (!carried.m_41619_()) f_150393_ = slot.m_150656_(carried, action == ClickAction.PRIMARY ? carried.m_41613_() : 1);
        } else if (carried.m_41619_()) {
            slot.m_150641_(action == ClickAction.PRIMARY ? here.m_41613_() : (here.m_41613_() + 1) / 2, Integer.MAX_VALUE, player)
                    .ifPresent(s -> { f_150393_ = s; slot.m_142406_(player, s); });
        } else if (slot.m_5857_(carried)) {
            if (ItemStack.m_150942_(here, carried)) f_150393_ = slot.m_150656_(carried, action == ClickAction.PRIMARY ? carried.m_41613_() : 1);
            else if (carried.m_41613_() <= slot.m_5866_(carried)) { slot.m_269060_(carried); f_150393_ = here; }
        }
        slot.m_6654_();
    }
    public ItemStack m_142621_() { return f_150393_; }
    public void m_142503_(ItemStack s) { f_150393_ = s; }
}
