package net.evvelio.affairmod.mixin;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.evvelio.affairmod.DivorcePapers;
import net.evvelio.affairmod.ModItems;
import net.evvelio.affairmod.ModSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.JukeboxBlock;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * On breeding, if the mod's disc is playing in a nearby jukebox, ejects it and plays a sound, then
 * later explodes, drops an item and posts a chat message.
 */
@Mixin(Villager.class)
public abstract class VillagerMixin {

    private static final Logger LOGGER = LogManager.getLogger("affairmod");

    // Items that can drop after a scandal
    private static final List<Supplier<ItemStack>> SCANDAL_ITEMS_TO_DROP = List.of(
            () -> new ItemStack(ModItems.VILLAGER_BYRON_CELL.get()),
            () -> new ItemStack(ModItems.GLASSTRONOMER_KEYCARD.get()),
            () -> new ItemStack(ModItems.VILLAGER_BYRON_LINKEDIN.get()),
            () -> new ItemStack(ModItems.PISTON_CABOT_LINKEDIN.get()),
            DivorcePapers::create
    );

    // Cooldown tracking - stores last scandal time per dimension
    private static final Map<String, Long> LAST_SCANDAL_TIME = new HashMap<>();
    /**
     * Wall-clock time, so the cooldown keeps running while the game is paused: 480 * 1000 =
     * 480,000 ms. The map above is a plain HashMap, touched only from tasks run through the server
     * executor.
     */
    private static final long COOLDOWN_MS = 480 * 1000; // 8 minutes in milliseconds

    // Random source for item velocities and random selections
    private static final Random RANDOM = new Random();

    // Timer for delayed explosion
    private static final Timer DELAY_TIMER = new Timer("AffairModScandalTimer", true);
    // Timer for delayed chat messages
    private static final Timer CHAT_TIMER = new Timer("AffairModChatTimer", true);

    // Chat messages for the delayed scandal
    private static final String[] CHAT_MESSAGES = {
            "§6Official Apology from Villager Byron:§r\nTo all villagers and members of the community,\nI want to formally apologize for mating during the Coalplay noteblock concert. It was a lapse in judgment and showed poor respect for the event. I acknowledge that it caused discomfort and distraction for many in attendance.\nAdditionally, I want to make it clear that my position as village leader had no influence on how Piston Cabot was appointed Head of Villager Resources. Any claims suggesting otherwise are false.\nI take full responsibility for my actions.",

            "§6Statement from Glasstronomer:§r\nTo our community, partners, and fellow villagers,\nIn light of recent events, we want to acknowledge the disruption caused by the actions of former personnel. As of today, Villager Byron and Piston Cabot have officially parted ways with Glasstronomer.\nWhile this situation has drawn attention, it does not define who we are or what we do. Our mission remains unchanged, and we continue focusing on what we do best - delivering precision, performance, and pixel-level insight across the Overworld and beyond.\nThank you for your continued trust.",

            "§6Hello Village – We're Hiring!:§r\nGlasstronomer is now accepting applications for the following positions:\n• Villager Leader\n• Head of Villager Resources\nWe're looking for bold, visionary candidates who aren't afraid to take charge and make tough decisions.\nAs for Head of Villager Resources - prior experience in interdepartmental entanglements is not required.\nQualified villagers may apply via minecart or in person at Glasstronomer HQ."
    };

    /**
     * Runs after finalizeSpawn returns; only breeding spawns go further.
     */
    @Inject(method = "finalizeSpawn", at = @At("RETURN"))
    private void affairmod_onVillagerBreed(
            ServerLevelAccessor level,
            DifficultyInstance difficulty,
            MobSpawnType reason,
            @Nullable SpawnGroupData spawnData,
            @Nullable CompoundTag dataTag,
            CallbackInfoReturnable<SpawnGroupData> cir) {

        if (reason != MobSpawnType.BREEDING) {
            return;
        }

        // The mixin class is not itself a Villager subtype, so this is cast through Object.
        final Villager self = (Villager) (Object) this;

        if (!(level instanceof ServerLevel serverLevel)) {
            return;
        }

        // Both timers are daemon threads and must not touch the world; every task hands its work
        // back through the server's executor. The position is read 100 ms after the spawn, not
        // during it.
        serverLevel.m_7654_().execute(() -> {
            // Schedule a short delay using Java Timer
            DELAY_TIMER.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Run the subsequent logic back on the server thread
                    serverLevel.m_7654_().execute(() -> {
                        // Get villager's current position or fallback to a nearby villager / world spawn
                        BlockPos position = self.m_20183_();

                        // If villager's position is not valid, find a fallback position
                        if (position.equals(BlockPos.f_121853_)) {
                            // Searches the villager's box grown by 50 blocks; the first villager
                            // in the returned list is used, and that can be this one.
                            List<Villager> nearbyVillagers = serverLevel.m_45976_(Villager.class, self.m_20191_().m_82400_(50.0));
                            if (!nearbyVillagers.isEmpty()) {
                                position = nearbyVillagers.get(0).m_20183_();
                            } else {
                                position = serverLevel.m_220360_();
                            }
                        }

                        scanForCoalplayConditions(serverLevel, position);
                    });
                }
            }, 100L); // 100 ms
        });
    }

    /**
     * The cooldown is per dimension and starts only when a scandal actually fires; a failed scan
     * leaves it untouched.
     */
    private void scanForCoalplayConditions(ServerLevel serverLevel, BlockPos position) {
        // Check cooldown
        String worldKey = serverLevel.m_46472_().m_135782_().toString();
        long currentTime = System.currentTimeMillis();

        if (LAST_SCANDAL_TIME.containsKey(worldKey)) {
            long lastScandalTime = LAST_SCANDAL_TIME.get(worldKey);
            if (currentTime - lastScandalTime < COOLDOWN_MS) {
                return;
            }
        }

        // Scan radius around villager's position
        int scanRadius = 20;
        boolean foundCoalplayDisc = false;
        BlockPos jukeboxPos = null;

        // Checks a cube of 41 x 41 x 41 = 68,921 positions on the server thread and stops at the
        // first matching jukebox.
        for (BlockPos checkPos : BlockPos.m_121940_(
                position.m_7918_(-scanRadius, -scanRadius, -scanRadius),
                position.m_7918_(scanRadius, scanRadius, scanRadius))) {

            BlockState blockState = serverLevel.m_8055_(checkPos);

            if (blockState.m_60713_(Blocks.f_50131_)) {
                if (serverLevel.m_7702_(checkPos) instanceof JukeboxBlockEntity jukebox) {
                    ItemStack record = jukebox.m_272036_();

                    boolean hasRecord = !record.m_41619_();

                    // CRITICAL ENFORCEMENT: Must be the Sky Full of Netherstars disc
                    boolean isCoalplayDisc = record.m_41720_().m_5524_().contains("sky_full_of_netherstars");

                    // CRITICAL ENFORCEMENT: Jukebox block state must report a record
                    boolean blockHasRecord = blockState.m_61143_(JukeboxBlock.f_54254_);

                    // All three must hold: a non-empty stored record, an item string containing
                    // "sky_full_of_netherstars", and the block state flag set.
                    if (hasRecord && isCoalplayDisc && blockHasRecord) {
                        foundCoalplayDisc = true;
                        jukeboxPos = checkPos.m_7949_();
                        LOGGER.info("AFFAIRMOD: Found playing Coalplay disc at {}", checkPos);
                        break;
                    }
                }
            }
        }

        // CRITICAL ENFORCEMENT: All conditions must be met
        if (!foundCoalplayDisc) {
            LOGGER.debug("AFFAIRMOD: Coalplay condition not met - Playing Disc: {}", foundCoalplayDisc);
            return;
        }

        LOGGER.info("AFFAIRMOD: Villager scandal triggered! Coalplay disc PLAYING detected within 20-block radius.");

        // Stamped before any effect, so any later breeding in this dimension within the cooldown
        // returns early.
        LAST_SCANDAL_TIME.put(worldKey, currentTime);

        // Play affair moment sound for all players in this level
        for (ServerPlayer player : serverLevel.m_7654_().m_6846_().m_11314_()) {
            // Only players in this dimension hear it, each at their own position, so distance from
            // the jukebox doesn't matter.
            if (player.m_9236_() == serverLevel) {
                serverLevel.m_5594_(
                        null,
                        player.m_20183_(),
                        ModSounds.AFFAIR_MOMENT.get(),
                        SoundSource.MASTER,
                        2.0F,
                        1.0F
                );
            }
        }

        // Store position for delayed explosion
        final BlockPos eventPos = position;

        // IMMEDIATELY eject the disc from the jukebox to stop the music
        if (jukeboxPos != null && serverLevel.m_7702_(jukeboxPos) instanceof JukeboxBlockEntity jukebox) {
            ItemStack discToEject = jukebox.m_272036_();

            if (!discToEject.m_41619_()) {
                // Clear the jukebox's internal record
                jukebox.m_7407_(0, 1);

                // Update the block state to stop playing
                BlockState currentState = serverLevel.m_8055_(jukeboxPos);
                serverLevel.m_46597_(jukeboxPos,
                        currentState.m_61124_(JukeboxBlock.f_54254_, false));

                // Spawn the disc as an item in the world immediately
                ItemEntity discEntity = new ItemEntity(
                        serverLevel,
                        jukeboxPos.m_123341_() + 0.5,
                        jukeboxPos.m_123342_() + 1.0,
                        jukeboxPos.m_123343_() + 0.5,
                        discToEject.m_41777_()
                );

                // Sideways speed falls in [-0.15, 0.15) on x and z; upward speed is fixed at 0.4.
                discEntity.m_20334_(
                        (RANDOM.nextDouble() - 0.5) * 0.3,
                        0.4,
                        (RANDOM.nextDouble() - 0.5) * 0.3
                );

                discEntity.m_32010_(10);
                serverLevel.m_7967_(discEntity);

                LOGGER.info("AFFAIRMOD: Immediately ejected disc from jukebox at {}: {}",
                        jukeboxPos, discToEject.m_41720_().m_5524_());
            }
        }

        // Schedule the explosion and item drop after 9 seconds
        DELAY_TIMER.schedule(new TimerTask() {
            // Runs 9 s after the trigger; eventPos is the position captured before scanning, even
            // if the villager has moved since.
            @Override
            public void run() {
                // Run back on server thread
                serverLevel.m_7654_().execute(() -> {
                    // Find the nearest player to drop the item at their location
                    BlockPos dropPos = eventPos; // Default to event position
                    // Nearest player to the event position with no distance limit, so one far away
                    // in this dimension can still be chosen; null only when none qualifies.
                    Player closestPlayer = serverLevel.m_45924_(
                            eventPos.m_123341_(),
                            eventPos.m_123342_(),
                            eventPos.m_123343_(),
                            -1.0, // -1 means no distance limit
                            false // Don't consider spectators
                    );

                    if (closestPlayer != null) {
                        dropPos = closestPlayer.m_20183_();
                        LOGGER.info("AFFAIRMOD: Found nearby player '{}', dropping item at their location: {}",
                                closestPlayer.m_7755_().getString(), dropPos);
                    }

                    // Create the explosion (power 2.0) at the ORIGINAL event position
                    serverLevel.m_254849_(
                            null, // No entity causing explosion
                            eventPos.m_123341_() + 0.5,
                            eventPos.m_123342_() + 1.0,
                            eventPos.m_123343_() + 0.5,
                            2.0F, // Explosion power
                            Level.ExplosionInteraction.BLOCK // Block interaction only
                    );

                    // Now drop a random item at the player's location or event position
                    Supplier<ItemStack> randomItemSupplier = SCANDAL_ITEMS_TO_DROP.get(
                            RANDOM.nextInt(SCANDAL_ITEMS_TO_DROP.size())
                    );

                    // The supplier is called here so each drop is a new stack; the pick is uniform
                    // over the five entries.
                    ItemStack stackToDrop = randomItemSupplier.get();

                    // Spawn the item entity at the drop position with some random velocity
                    ItemEntity itemEntity = new ItemEntity(
                            serverLevel,
                            dropPos.m_123341_() + 0.5,
                            dropPos.m_123342_() + 1.0,
                            dropPos.m_123343_() + 0.5,
                            stackToDrop
                    );

                    // Add some upward and random velocity for the item
                    itemEntity.m_20334_(
                            (RANDOM.nextDouble() - 0.5) * 0.2,
                            0.3,
                            (RANDOM.nextDouble() - 0.5) * 0.2
                    );

                    // Allow immediate pickup
                    itemEntity.m_32010_(0);

                    // Sideways speed here falls in [-0.1, 0.1), smaller than the ejected disc's.
                    serverLevel.m_7967_(itemEntity);

                    LOGGER.info("AFFAIRMOD: Explosion occurred and item dropped: {}",
                            stackToDrop.m_41720_().m_5524_());
                });
            }
        }, 9000L); // 9000 ms = 9 seconds

        // Schedule the chat message to be sent after 5 minutes (in real-time milliseconds)
        CHAT_TIMER.schedule(new TimerTask() {
            @Override
            public void run() {
                // Run back on server thread
                serverLevel.m_7654_().execute(() -> {
                    // Select a random chat message
                    String selectedMessage = CHAT_MESSAGES[RANDOM.nextInt(CHAT_MESSAGES.length)];

                    // Convert to Component
                    Component messageComponent = Component.m_237113_(selectedMessage);

                    // Broadcast to ALL players on the server
                    for (ServerPlayer player : serverLevel.m_7654_().m_6846_().m_11314_()) {
                        // Unlike the sound, this reaches every player on the server, in every
                        // dimension.
                        player.m_213846_(messageComponent);
                    }

                    // Logs at most the first 50 characters; Math.min keeps substring in range for
                    // shorter messages.
                    LOGGER.info("AFFAIRMOD: Sent delayed scandal chat message to all players after 5 minutes: {}",
                            selectedMessage.substring(0, Math.min(50, selectedMessage.length())) + "...");
                });
            }
        }, 300000); // 300000 ms = 5 minutes (5 * 60 * 1000)
    }
}
