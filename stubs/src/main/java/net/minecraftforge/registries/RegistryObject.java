// Stand-in for Forge's registry object: the entry under an id, once the registry holds it.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public record RegistryObject<T>(ResourceLocation getId, ForgeRegistry<? super T> registry) implements Supplier<T> {
    @SuppressWarnings("unchecked")
    public T get() {
        T value = (T) registry.get(getId);
        if (value == null) {
            throw new NullPointerException("Registry Object not present: " + getId);
        }
        return value;
    }
}
