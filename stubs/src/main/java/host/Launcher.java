// Stand-in for the Forge loader, the start: builds the @Mod class with the mod event bus, posts registration and prints the ids;
// "data <dir>" runs data generation, "scandal" breeds a villager beside the playing disc.
package host;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;

public class Launcher {
    private static IEventBus modEventBus;

    public static void main(String[] args) throws Exception {
        load();
        for (ForgeRegistry<?> registry : List.of(ForgeRegistries.ITEMS, ForgeRegistries.SOUND_EVENTS)) {
            registry.keySet().stream().filter(id -> id.m_135827_().equals("affairmod")).forEach(System.out::println);
        }
        if (args.length == 2 && args[0].equals("data")) {
            runData(Path.of(args[1]));
        } else if (args.length == 1 && args[0].equals("scandal")) {
            ServerLevel level = world("overworld", new ItemStack(ForgeRegistries.ITEMS.get(new ResourceLocation("affairmod:sky_full_of_netherstars_disc"))));
            new Villager(level, 0.5, 64, 0.5).finalizeSpawn(level, new DifficultyInstance(), MobSpawnType.BREEDING, null, null);
            for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(50)) {
                level.m_7654_().runTasks();
            }
        }
    }

    public static synchronized IEventBus load() throws Exception {
        if (modEventBus == null) {
            // One bus is shared by every @Mod class found here, whereas Forge gives each mod
            // container its own bus.
            modEventBus = FMLJavaModLoadingContext.modEventBus = new IEventBus();
            Path root = Path.of(ClassLoader.getSystemResource("META-INF/mods.toml").toURI()).resolve("../..").normalize();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    // Reads the bytes before loading a class, since the mixin classes must never be loaded.
                    if (file.toString().endsWith(".class") && new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1).contains("Lnet/minecraftforge/fml/common/Mod;")) {
                        Class.forName(root.relativize(file).toString().replace(File.separatorChar, '.').replace(".class", "")).getConstructor().newInstance();
                    }
                }
            }
            // A single RegisterEvent is posted here once all constructors have run, whereas Forge
            // posts one for each registry.
            modEventBus.post(new RegisterEvent());
        }
        return modEventBus;
    }

    public static void runData(Path output) throws Exception {
        DataGenerator generator = new DataGenerator(output);
        load().post(new GatherDataEvent(generator, new ExistingFileHelper(), true));
        generator.run();
    }

    /** A server level with the player Steve at 4,64,4 and, when a record is given, a jukebox at 2,64,2 playing it. */
    public static ServerLevel world(String dimension, ItemStack record) {
        ServerLevel level = new ServerLevel(new MinecraftServer(), new ResourceKey<>(new ResourceLocation(dimension)));
        ServerPlayer player = new ServerPlayer(level, "Steve", 4, 64, 4);
        level.m_7654_().m_6846_().m_11314_().add(player);
        level.m_7967_(player);
        if (record != null) {
            JukeboxBlockEntity jukebox = new JukeboxBlockEntity();
            jukebox.record = record;
            level.m_46597_(new BlockPos(2, 64, 2), Blocks.f_50131_.defaultState.m_61124_(JukeboxBlock.f_54254_, true));
            level.blockEntities.put(new BlockPos(2, 64, 2), jukebox);
        }
        return level;
    }
}
