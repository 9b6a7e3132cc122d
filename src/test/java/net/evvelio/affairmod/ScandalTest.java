/*
 * Tests what a villager spawned by breeding beside a jukebox playing the netherstars disc sets
 * off: a sound at each player in the level, the ejected disc, a later explosion and drop, and a
 * chat message to every player on the server. spawn() drains the server's task queue before and
 * after a 300 ms wait, so tasks posted at once and shortly after have both run.
 */
package net.evvelio.affairmod;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.*;

import host.Launcher;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.JukeboxBlock;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;
import org.junit.jupiter.api.*;

class ScandalTest {
    static final BlockPos JUKEBOX = new BlockPos(2, 64, 2);

    @BeforeAll
    static void load() throws Exception {
        Launcher.load();
    }

    static ItemStack disc() {
        return new ItemStack(ModItems.SKY_FULL_OF_NETHERSTARS_DISC.get());
    }

    static void spawn(ServerLevel level, double y, MobSpawnType reason) throws InterruptedException {
        new Villager(level, 0, y, 0).finalizeSpawn(level, new DifficultyInstance(), reason, null, null);
        level.m_7654_().runTasks();
        Thread.sleep(300);
        level.m_7654_().runTasks();
    }

    static List<ItemEntity> items(Level level) {
        return level.entities.stream().filter(ItemEntity.class::isInstance).map(ItemEntity.class::cast).toList();
    }

    static Object field(Class<?> type, String name, Object owner) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    void breedingBesideThePlayingDiscSetsOffTheScandal() throws Exception {
        ServerLevel level = Launcher.world("scandal", disc()), noPlayer = Launcher.world("no_player", disc());
        // Clearing the entities removes Steve, so this level shows where the drop lands with no
        // player present.
        noPlayer.entities.clear();
        // Ghost is a spectator in the level, while Away is on the same server's player list but in
        // a nether level.
        ServerPlayer steve = (ServerPlayer) level.entities.get(0), ghost = new ServerPlayer(level, "Ghost", 1, 64, 1);
        ServerPlayer away = new ServerPlayer(new ServerLevel(level.m_7654_(), new ResourceKey<>(new ResourceLocation("the_nether"))), "Away", 0, 64, 0);
        ghost.spectator = true;
        level.m_7967_(ghost);
        level.m_7654_().m_6846_().m_11314_().addAll(List.of(ghost, away));

        spawn(level, 64, MobSpawnType.BREEDING);
        spawn(noPlayer, 64, MobSpawnType.BREEDING);
        Level.Sound moment = new Level.Sound(steve.m_20183_(), ModSounds.AFFAIR_MOMENT.get(), SoundSource.MASTER, 2, 1);
        // Each sound has volume 2 and pitch 1 on MASTER, at the block positions of Steve and the
        // spectator; Away, in another level, gets none.
        assertEquals(List.of(moment, new Level.Sound(ghost.m_20183_(), moment.sound(), moment.source(), 2, 1)), level.sounds);
        assertTrue(((JukeboxBlockEntity) level.m_7702_(JUKEBOX)).record.m_41619_());
        assertFalse(level.m_8055_(JUKEBOX).m_61143_(JukeboxBlock.f_54254_));
        ItemEntity disc = items(level).get(0);
        // The disc pops out at 2.5, 65, 2.5, the centre of the block above the jukebox, with a
        // pickup delay of 10.
        assertEquals(List.of(ModItems.SKY_FULL_OF_NETHERSTARS_DISC.get(), 2.5, 65.0, 2.5, 10), List.of(disc.stack.m_41720_(), disc.x, disc.y, disc.z, disc.pickupDelay));

        // Waits 9 seconds and then drains both servers, by which point the explosion and the drop
        // are expected.
        Thread.sleep(9000);
        level.m_7654_().runTasks();
        noPlayer.m_7654_().runTasks();
        assertEquals(List.of(new Level.Explosion(0.5, 65, 0.5, 2, Level.ExplosionInteraction.BLOCK)), level.explosions);
        ItemEntity drop = items(level).get(1), dropWithoutPlayer = items(noPlayer).get(1);
        // With Steve present, the drop lands at his block centre, 4.5, 65, 4.5, with no pickup
        // delay; without him, x and z are 0.5, the villager's block centre.
        assertEquals(List.of(4.5, 65.0, 4.5, 0, 0.5, 0.5), List.of(drop.x, drop.y, drop.z, drop.pickupDelay, dropWithoutPlayer.x, dropWithoutPlayer.z));
        String dropped = drop.stack.m_41720_().m_5524_();
        // substring(15) strips the 15 characters of item.affairmod., leaving only the item name.
        assertTrue(dropped.equals("item.minecraft.written_book") || AffairModTest.ITEMS.contains(dropped.substring(15)), dropped);

        // The chat message is due 5 minutes later: take its task from the Timer's queue and run it now.
        Object queue = field(Timer.class, "queue", field(Villager.class, "CHAT_TIMER", null));
        for (TimerTask task : (TimerTask[]) field(queue.getClass(), "queue", queue)) {
            // cancel is true only for a task that is still scheduled, so each pending task runs
            // once here and never later from the timer; empty slots in the timer's array are null.
            if (task != null && task.cancel()) {
                task.run();
            }
        }
        level.m_7654_().runTasks();
        // Every player on the server list gets one message starting with the §6 colour code,
        // including the spectator and the player in the other dimension.
        for (ServerPlayer player : List.of(steve, ghost, away)) {
            assertEquals(1, player.messages.size());
            assertTrue(player.messages.get(0).getString().startsWith("§6"));
        }
    }

    @Test
    void onlyABreedingBesideTheDiscOutsideTheCooldownSetsItOff() throws Exception {
        List<ServerLevel> quiet = List.of(Launcher.world("natural", disc()), Launcher.world("other_disc", new ItemStack(ModItems.PISTON_CABOT_LINKEDIN.get())),
                Launcher.world("empty_jukebox", ItemStack.EMPTY), Launcher.world("no_jukebox", null), Launcher.world("cooldown", disc()));
        ServerLevel first = Launcher.world("cooldown", disc()), fallback = Launcher.world("fallback", disc());
        // The villager at y 0 is far below the jukebox at y 64; with the shared spawn moved to
        // 0,64,0, the test still expects the scandal to go off.
        fallback.spawnPos = new BlockPos(0, 64, 0);
        spawn(quiet.get(0), 64, MobSpawnType.NATURAL);
        spawn(first, 64, MobSpawnType.BREEDING);
        spawn(fallback, 0, MobSpawnType.BREEDING);
        // The second cooldown level shares its dimension id with first, which bred earlier, and
        // must stay quiet, while fallback, a different dimension, still goes off.
        for (ServerLevel level : quiet.subList(1, 5)) {
            spawn(level, 64, MobSpawnType.BREEDING);
        }
        assertEquals(List.of(1, 1), List.of(first.sounds.size(), fallback.sounds.size()));
        for (ServerLevel level : quiet) {
            assertEquals(List.of(), level.sounds);
            assertEquals(List.of(), items(level));
        }
    }
}
