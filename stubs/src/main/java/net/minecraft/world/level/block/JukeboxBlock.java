// Stand-in for Minecraft's jukebox block and its has-record property.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class JukeboxBlock extends Block {
    public static final BooleanProperty f_54254_ = new BooleanProperty("has_record");

    public JukeboxBlock() {
        super(Map.of(f_54254_, false));
    }
}
