// Stand-in for Minecraft's client: the one instance and its sound manager.
package net.minecraft.client;

import net.minecraft.client.sounds.SoundManager;

public record Minecraft(SoundManager m_91106_) {
    private static final Minecraft INSTANCE = new Minecraft(new SoundManager());

    public static Minecraft m_91087_() { return INSTANCE; }
}
