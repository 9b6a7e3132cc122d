/*
 * Plays a ring sound tied to one player while that player holds a particular stack of this item in
 * either hand. The per-tick item callback starts a CellSoundInstance when the stack is held and
 * the sound recorded for that player is not reported active. The instance then tracks the player's
 * position each tick. It ends itself and clears its map entry once the stack leaves both hands or
 * either of its other checks trips. The static map keyed by player UUID links the two sides.
 */
package net.evvelio.affairmod;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * <h1>VillagerByronCellItem.java — Client-side Looping Cell Sound</h1>
 * Handles the cell ring sound that plays while a player is holding this item.
 */
public class VillagerByronCellItem extends Item {

    /**
     * Keyed by player UUID so a player never gets a second looping ring while one is still
     * playing.
     */
    private static final Map<UUID, CellSoundInstance> playingSounds = new ConcurrentHashMap<>();

    public VillagerByronCellItem(Properties properties) {
        super(properties);
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int itemSlot, boolean isSelected) {
        // Continues only when level.m_5776_() holds and the holder is a player.
        if (!level.m_5776_() || !(entity instanceof Player player)) {
            return;
        }

        // Identity comparison: only this exact stack object in a hand counts, not another stack of
        // the same item.
        boolean isHolding = player.m_21205_() == stack || player.m_21206_() == stack;
        boolean isSoundPlaying = Minecraft.m_91087_().m_91106_().m_120403_(playingSounds.get(player.m_20148_()));

        if (isHolding && !isSoundPlaying) {
            CellSoundInstance sound = new CellSoundInstance(player, stack);
            Minecraft.m_91087_().m_91106_().m_120367_(sound);
            // Replaces any earlier instance for this player, so the map keeps at most one sound
            // per UUID.
            playingSounds.put(player.m_20148_(), sound);
        }
    }

    private static class CellSoundInstance extends AbstractTickableSoundInstance {
        private final Player player;
        private final ItemStack itemStackToTrack;

        public CellSoundInstance(Player player, ItemStack itemStackToTrack) {
            super(ModSounds.CELL_RING.get(), SoundSource.PLAYERS, SoundInstance.m_235150_());
            this.player = player;
            this.itemStackToTrack = itemStackToTrack;

            this.f_119578_ = true;
            this.f_119579_ = 0;
            this.f_119573_ = 0.8F;
            this.f_119574_ = 1.0F;
            this.f_119582_ = false;

            // Sets the starting coordinates from the player before the first tick.
            updatePosition();
        }

        @Override
        public void m_7788_() {
            boolean isStillHolding = player.m_21205_() == itemStackToTrack ||
                    player.m_21206_() == itemStackToTrack;

            if (this.player.m_213877_() || this.itemStackToTrack.m_41619_() || !isStillHolding) {
                this.m_119609_();
                // Two-argument remove deletes the entry only if it still maps to this instance, so
                // a newer sound for the same player is kept.
                playingSounds.remove(this.player.m_20148_(), this);
            } else {
                updatePosition();
            }
        }

        private void updatePosition() {
            // Copied from the player's current coordinates on every tick, so the sound follows the
            // player.
            this.f_119575_ = player.m_20185_();
            this.f_119576_ = player.m_20186_();
            this.f_119577_ = player.m_20189_();
        }
    }
}
