// Stand-in for Minecraft's registry key; here only a dimension's id.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation m_135782_) {
}
