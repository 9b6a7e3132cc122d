// Stand-in for Minecraft's item stack: an item, a count and a tag.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR);

    private final Item item;
    public int count = 1;
    public CompoundTag tag;

    public ItemStack(Item item) { this.item = item; }

    public Item m_41720_() { return item; }
    public boolean m_41619_() { return item == Items.AIR || count <= 0; }
    public void m_41751_(CompoundTag tag) { this.tag = tag; }

    /**
     * The copy shares this stack's tag, unlike Minecraft, which copies the tag.
     */
    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item);
        copy.count = count;
        copy.tag = tag;
        return copy;
    }
}
