/*
 * Registers three sound events under the affairmod namespace through a deferred register. Each is
 * identified as affairmod:<name>, so sound definitions must use the same names, and register
 * attaches the deferred register to an event bus.
 */
package net.evvelio.affairmod;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "affairmod");

    public static final RegistryObject<SoundEvent> CELL_RING = registerSoundEvents("cell_ring");
    public static final RegistryObject<SoundEvent> AFFAIR_MOMENT = registerSoundEvents("affair_moment");
    public static final RegistryObject<SoundEvent> SKY_FULL_OF_NETHERSTARS = registerSoundEvents("sky_full_of_netherstars");

    /**
     * The name serves as both the registry key and the location path, so cell_ring becomes
     * affairmod:cell_ring.
     */
    private static RegistryObject<SoundEvent> registerSoundEvents(String name) {
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation("affairmod", name)));
    }

    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
