/*
 * Declares the mod's five items in a deferred register tied to the affairmod namespace. Each
 * supplier builds its item later, and the entries resolve only after register attaches the
 * deferred register to an event bus. The cell item uses its own class, and the disc item takes its
 * music from ModSounds.
 */
package net.evvelio.affairmod;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.RecordItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "affairmod");

    /**
     * Uses VillagerByronCellItem so that holding this item drives the ring sound.
     */
    public static final RegistryObject<Item> VILLAGER_BYRON_CELL = ITEMS.register("villager_byron_cell",
            () -> new VillagerByronCellItem(new Item.Properties()));
    public static final RegistryObject<Item> GLASSTRONOMER_KEYCARD = ITEMS.register("glasstronomer_keycard",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> VILLAGER_BYRON_LINKEDIN = ITEMS.register("villager_byron_linkedin",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> PISTON_CABOT_LINKEDIN = ITEMS.register("piston_cabot_linkedin",
            () -> new Item(new Item.Properties()));
    /**
     * Passes comparator value 6, the ModSounds supplier and a length of 4600 ticks to RecordItem,
     * which at 20 ticks a second is 230 seconds.
     */
    public static final RegistryObject<Item> SKY_FULL_OF_NETHERSTARS_DISC = ITEMS.register("sky_full_of_netherstars_disc",
            () -> new RecordItem(6, ModSounds.SKY_FULL_OF_NETHERSTARS,
                    new Item.Properties().m_41487_(1), 4600));

    /**
     * Must be given the event bus before any get() on these entries can return an item.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
