// Stand-in for Minecraft's jukebox block entity: the record it holds.
package net.minecraft.world.level.block.entity;

import net.minecraft.world.item.ItemStack;

public class JukeboxBlockEntity extends BlockEntity {
    public ItemStack record = ItemStack.EMPTY;

    public ItemStack m_272036_() { return record; }

    public ItemStack m_7407_(int slot, int count) {
        ItemStack removed = record;
        record = ItemStack.EMPTY;
        return removed;
    }
}
