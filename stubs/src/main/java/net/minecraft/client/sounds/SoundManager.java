// Stand-in for Minecraft's sound manager: the playing sounds; each client tick ticks them and drops those stopped.
package net.minecraft.client.sounds;

import java.util.*;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;

public class SoundManager {
    public final List<AbstractTickableSoundInstance> playing = new ArrayList<>();

    public void m_120367_(AbstractTickableSoundInstance sound) { playing.add(sound); }

    public boolean m_120403_(AbstractTickableSoundInstance sound) { return playing.contains(sound); }

    public void tick() {
        for (AbstractTickableSoundInstance sound : List.copyOf(playing)) {
            sound.m_7788_();
            if (sound.stopped) {
                playing.remove(sound);
            }
        }
    }
}
