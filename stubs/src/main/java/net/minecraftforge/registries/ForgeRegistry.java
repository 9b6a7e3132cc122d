// Stand-in for a Forge registry: ids and their entries, in the order registered.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<T> extends java.util.LinkedHashMap<ResourceLocation, T> {
    public ResourceLocation getKey(T value) { return keySet().stream().filter(id -> get(id) == value).findFirst().orElse(null); }
}
