// Stand-in for Minecraft's sound that ticks until it stops itself: what plays, where and how.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;

public abstract class AbstractTickableSoundInstance implements SoundInstance {
    public final SoundEvent sound;
    public final SoundSource source;
    public boolean f_119578_, f_119582_, stopped;
    public int f_119579_;
    public float f_119573_ = 1.0F, f_119574_ = 1.0F;
    public double f_119575_, f_119576_, f_119577_;

    protected AbstractTickableSoundInstance(SoundEvent sound, SoundSource source, RandomSource random) { this.sound = sound; this.source = source; }

    public abstract void m_7788_();

    protected final void m_119609_() { stopped = true; }
}
