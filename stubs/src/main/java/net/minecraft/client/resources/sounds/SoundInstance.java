// Stand-in for Minecraft's sound instance: what plays, where and how.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public abstract class SoundInstance {
    public final SoundEvent sound;
    public final SoundSource source;
    public final RandomSource random;
    public boolean f_119578_, f_119582_;
    public int f_119579_;
    public float f_119573_ = 1.0F, f_119574_ = 1.0F;
    public double f_119575_, f_119576_, f_119577_;

    protected SoundInstance(SoundEvent sound, SoundSource source, RandomSource random) {
        this.sound = sound;
        this.source = source;
        this.random = random;
    }

    public static RandomSource m_235150_() { return new RandomSource(); }
}
