// Stand-in for Minecraft's block state: a block and its property values.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public record BlockState(Block block, Map<BooleanProperty, Boolean> values) {
    public boolean m_60713_(Block block) { return this.block == block; }
    /**
     * A missing property throws NullPointerException here, where Minecraft throws
     * IllegalArgumentException.
     */
    public boolean m_61143_(BooleanProperty property) { return values.get(property); }

    public BlockState m_61124_(BooleanProperty property, boolean value) {
        Map<BooleanProperty, Boolean> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }
}
