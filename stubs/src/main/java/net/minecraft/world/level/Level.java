// Stand-in for Minecraft's level, held in memory: blocks, block entities, entities, and the sounds and explosions it has made.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class Level {
    public enum ExplosionInteraction { BLOCK }

    public record Sound(BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public record Explosion(double x, double y, double z, float power, ExplosionInteraction interaction) {
    }

    private final ResourceKey<Level> dimension;
    private final boolean clientSide;
    public final Map<BlockPos, BlockState> blockStates = new HashMap<>();
    public final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();

    public Level(ResourceKey<Level> dimension, boolean clientSide) { this.dimension = dimension; this.clientSide = clientSide; }

    public boolean m_5776_() { return clientSide; }
    public ResourceKey<Level> m_46472_() { return dimension; }
    public BlockState m_8055_(BlockPos pos) { return blockStates.getOrDefault(pos, Blocks.AIR.defaultState); }
    public boolean m_46597_(BlockPos pos, BlockState state) { return blockStates.put(pos, state) != state; }
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
    public boolean m_7967_(Entity entity) { return entities.add(entity); }

    /**
     * Checks each entity's position, not bounding-box overlap as Minecraft does.
     */
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return entities.stream().filter(e -> type.isInstance(e) && box.contains(e.x, e.y, e.z)).map(type::cast).toList();
    }

    /**
     * The flag lets spectators in; Minecraft's flag instead skips creative players, and spectators
     * never count.
     */
    public Player m_45924_(double x, double y, double z, double distance, boolean includeSpectators) {
        Player nearest = null;
        double best = distance < 0 ? Double.POSITIVE_INFINITY : distance * distance;
        for (Entity e : entities) {
            double d = (e.x - x) * (e.x - x) + (e.y - y) * (e.y - y) + (e.z - z) * (e.z - z);
            if (e instanceof Player p && (includeSpectators || !p.spectator) && d < best) {
                nearest = p;
                best = d;
            }
        }
        return nearest;
    }

    /**
     * Only records the sound; Minecraft sends it to nearby players other than the one passed.
     */
    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new Sound(pos, sound, source, volume, pitch));
    }

    /**
     * Only records the explosion; nothing breaks or takes damage.
     */
    public void m_254849_(Entity source, double x, double y, double z, float power, ExplosionInteraction interaction) {
        explosions.add(new Explosion(x, y, z, power, interaction));
    }
}
