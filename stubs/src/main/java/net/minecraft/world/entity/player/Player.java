// Stand-in for Minecraft's player: a name, the stacks in both hands and a spectator flag.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    private final String name;
    public ItemStack mainHand = ItemStack.EMPTY, offHand = ItemStack.EMPTY;
    public boolean spectator;

    public Player(Level level, String name, double x, double y, double z) { super(level, x, y, z); this.name = name; }

    public ItemStack m_21205_() { return mainHand; }
    public ItemStack m_21206_() { return offHand; }
    public Component m_7755_() { return Component.m_237113_(name); }
}
