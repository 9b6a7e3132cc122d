// Stand-in for Minecraft's villager; VillagerMixin injects at the return of finalizeSpawn.
package net.minecraft.world.entity.npc;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class Villager extends Entity {
    public Villager(Level level, double x, double y, double z) { super(level, x, y, z); }

    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData data, CompoundTag tag) {
        return data;
    }
}
