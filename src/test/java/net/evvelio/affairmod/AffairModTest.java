/*
 * JUnit tests that load the mod through Launcher and check the registered items and sounds, the
 * divorce-papers book, the generated item models and the cell's ring. The ring tests call tick(),
 * which runs the item's inventory tick and then one sound manager tick, and then read the playing
 * list through sounds.
 */
package net.evvelio.affairmod;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.List;

import com.google.gson.JsonParser;

import host.Launcher;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class AffairModTest {
    /**
     * Ids of the five items, also used for the generated-model check and by ScandalTest to
     * recognise a dropped mod item.
     */
    static final List<String> ITEMS = List.of("villager_byron_cell", "glasstronomer_keycard", "villager_byron_linkedin", "piston_cabot_linkedin", "sky_full_of_netherstars_disc");
    /**
     * The live list of the single client sound manager, shared by all tests, so clearing it takes
     * sounds out of play.
     */
    final List<AbstractTickableSoundInstance> sounds = Minecraft.m_91087_().m_91106_().playing;
    /**
     * Passing true, where ServerLevel passes false, gives the client-side level that the ringing
     * tests need.
     */
    final Level client = new Level(new ResourceKey<>(new ResourceLocation("client")), true);

    @BeforeAll
    static void load() throws Exception {
        Launcher.load();
    }

    @Test
    void loadingRegistersTheItemsAndSounds() {
        for (String name : ITEMS) {
            assertNotNull(ForgeRegistries.ITEMS.get(new ResourceLocation("affairmod", name)), name);
        }
        for (String name : List.of("cell_ring", "affair_moment", "sky_full_of_netherstars")) {
            assertEquals("affairmod:" + name, ForgeRegistries.SOUND_EVENTS.get(new ResourceLocation("affairmod", name)).location().toString());
        }
        assertInstanceOf(VillagerByronCellItem.class, ModItems.VILLAGER_BYRON_CELL.get());
        RecordItem disc = (RecordItem) ModItems.SKY_FULL_OF_NETHERSTARS_DISC.get();
        // 4600 ticks is 230 seconds at 20 ticks a second; 6 is the analog output and 1 the stack
        // size.
        assertEquals(List.of(6, 1, 4600, "affairmod:sky_full_of_netherstars"),
                List.of(disc.analogOutput, disc.maxStackSize, disc.lengthInTicks, disc.sound.get().location().toString()));
    }

    @Test
    void divorcePapersAreANewWrittenBookEachTime() {
        ItemStack book = DivorcePapers.create();
        assertSame(Items.f_42615_, book.m_41720_());
        assertNotSame(book.tag, DivorcePapers.create().tag);
        ListTag pages = (ListTag) book.tag.get("pages");
        List<String> texts = pages.stream().map(page -> new JsonParser().parse(((StringTag) page).value()).getAsJsonObject().get("text").getAsString()).toList();
        assertEquals(4, texts.size());
        assertTrue(texts.get(0).startsWith("§lVillage Divorce Decree§r\n\n"));
        assertTrue(texts.get(2).startsWith("multiple villagers he \"always hated Coalplay.\"\n\n"));
        // resolved is compared with a byte because CompoundTag keeps booleans as 1 or 0.
        assertEquals(List.of(new StringTag("Village Clerk"), new StringTag("Village Divorce Decree"), (byte) 1),
                List.of(book.tag.get("author"), book.tag.get("title"), book.tag.get("resolved")));
    }

    @Test
    void dataGenerationWritesTheCommittedItemModels(@TempDir Path output) throws Exception {
        Launcher.runData(output);
        for (String name : ITEMS) {
            String model = Files.readString(output.resolve("assets/affairmod/models/item/" + name + ".json"));
            // The file must match byte for byte, including the two-space indents and the final
            // newline.
            assertEquals("{\n  \"parent\": \"minecraft:item/generated\",\n  \"textures\": {\n    \"layer0\": \"affairmod:item/" + name + "\"\n  }\n}\n", model);
        }
    }

    /**
     * The selected flag is always false here, yet the cell rings from either hand, so ringing
     * follows the player's hands rather than this flag.
     */
    void tick(Level level, Player player, ItemStack stack) {
        stack.m_41720_().m_6883_(stack, level, player, 0, false);
        Minecraft.m_91087_().m_91106_().tick();
    }

    @Test
    void holdingTheCellRingsOnceAndTheRingFollowsThePlayerUntilPutAway() {
        Player player = new Player(client, "Alex", 1, 2, 3);
        ItemStack cell = player.mainHand = new ItemStack(ModItems.VILLAGER_BYRON_CELL.get());
        tick(client, player, cell);
        // A second tick while the ring plays must not start another ring, so the list still holds
        // one sound.
        tick(client, player, cell);
        AbstractTickableSoundInstance ring = sounds.get(0);
        assertEquals(List.of(1, "affairmod:cell_ring", SoundSource.PLAYERS, 0.8F, 1.0F, true, false),
                List.of(sounds.size(), ring.sound.location().toString(), ring.source, ring.f_119573_, ring.f_119574_, ring.f_119578_, ring.f_119582_));
        // Moving to x 10 and ticking should move the ring to 10, 2, 3, because it tracks the
        // player each tick.
        player.x = 10;
        tick(client, player, cell);
        assertEquals(List.of(10.0, 2.0, 3.0), List.of(ring.f_119575_, ring.f_119576_, ring.f_119577_));
        // With the ring removed but the cell still held, the next tick starts a new ring.
        sounds.clear();
        tick(client, player, cell);
        assertEquals(1, sounds.size());
        // Once neither hand holds the stack, the ring stops itself on the next tick.
        player.mainHand = ItemStack.EMPTY;
        tick(client, player, cell);
        assertEquals(List.of(), sounds);

        player.offHand = cell;
        tick(client, player, cell);
        assertNotSame(ring, sounds.get(0));
        cell.count = 0;
        tick(client, player, cell);
        assertEquals(List.of(), sounds);

        player.offHand = cell = new ItemStack(ModItems.VILLAGER_BYRON_CELL.get());
        tick(client, player, cell);
        player.removed = true;
        tick(client, player, cell);
        assertEquals(List.of(), sounds);
    }

    @Test
    void onlyTheHeldStackOnAClientLevelRings() {
        Player player = new Player(client, "Bea", 0, 0, 0);
        player.mainHand = new ItemStack(ModItems.VILLAGER_BYRON_CELL.get());
        // An equal but different stack does not ring, and neither does the held stack ticked on a
        // server level.
        tick(client, player, new ItemStack(ModItems.VILLAGER_BYRON_CELL.get()));
        tick(Launcher.world("server", null), player, player.mainHand);
        assertEquals(List.of(), sounds);
    }
}
