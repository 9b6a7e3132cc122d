/*
 * Builds a new item stack of the vanilla item f_42615_ whose tag holds four fixed text pages plus
 * author, title and a resolved flag. The villager mixin passes create as one of its drop
 * suppliers, so every drop gets its own stack.
 */
package net.evvelio.affairmod;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class DivorcePapers {

    /**
     * Makes a new stack, tag and page list on every call, so stacks handed out share no state.
     */
    public static ItemStack create() {
        ItemStack book = new ItemStack(Items.f_42615_);
        CompoundTag nbt = new CompoundTag();
        ListTag pages = new ListTag();

        // Page 1: Title and introduction
        String page1 = "§lVillage Divorce Decree§r\n\n" +
                "Issued by the Block County Court\n\n" +
                "This document serves as formal notice that Villager Byron has been officially divorced by his mistress, effective immediately.";
        // Each page goes through Component.m_237113_ and Component.Serializer.m_130703_ and is
        // stored as a string tag, and the list keeps insertion order.
        pages.add(StringTag.m_129297_(Component.Serializer.m_130703_(Component.m_237113_(page1))));

        // Page 2: Reasons for divorce
        String page2 = "Grounds for the separation include public humiliation during the Coalplay concert kiss cam incident, repeated dishonesty, and a total lack of discretion. Despite their relationship beginning in secrecy, the mistress has ended things upon realizing Byron told";
        // This page ends mid-sentence and the next one finishes it, so the two must stay adjacent
        // and in this order.
        pages.add(StringTag.m_129297_(Component.Serializer.m_130703_(Component.m_237113_(page2))));

        // Page 3: Details continued and finalization
        String page3 = "multiple villagers he \"always hated Coalplay.\"\n\nThe court recognizes this as a voluntary dissolution. All emotional damages are considered self-inflicted.";
        pages.add(StringTag.m_129297_(Component.Serializer.m_130703_(Component.m_237113_(page3))));

        // Page 4: Signature and date
        String page4 = "\n\n\n\nSigned,\n\nVillage Clerk\n\n§87/19/2025§r";
        pages.add(StringTag.m_129297_(Component.Serializer.m_130703_(Component.m_237113_(page4))));

        // All four keys go onto one tag, which is then given to the book in a single call.
        nbt.m_128365_("pages", pages);
        nbt.m_128359_("author", "Village Clerk");
        nbt.m_128359_("title", "Village Divorce Decree");
        nbt.m_128379_("resolved", true);

        book.m_41751_(nbt);
        return book;
    }
}
