// Stand-in for Minecraft's server level: its server and its shared spawn position.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.*;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;
    /**
     * A settable field that defaults to the origin, whereas Minecraft reads the shared spawn from
     * the level's data.
     */
    public BlockPos spawnPos = BlockPos.f_121853_;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) { super(dimension, false); this.server = server; }

    public MinecraftServer m_7654_() { return server; }
    public BlockPos m_220360_() { return spawnPos; }
}
