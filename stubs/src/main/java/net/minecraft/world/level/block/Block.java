// Stand-in for Minecraft's block.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * Builds its one default state straight from a map of boolean properties, unlike Minecraft, which
 * builds states through a state definition.
 */
public class Block {
    public final BlockState defaultState;

    public Block(Map<BooleanProperty, Boolean> properties) {
        this.defaultState = new BlockState(this, properties);
    }
}
