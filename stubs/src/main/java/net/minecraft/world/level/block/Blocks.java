// Stand-in for Minecraft's built-in blocks that the mod and the world use.
package net.minecraft.world.level.block;

import java.util.Map;

public class Blocks {
    public static final Block AIR = new Block(Map.of());
    public static final Block f_50131_ = new JukeboxBlock();
}
