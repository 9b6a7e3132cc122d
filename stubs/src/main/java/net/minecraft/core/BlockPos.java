// Stand-in for Minecraft's block position.
package net.minecraft.core;

import java.util.*;

public record BlockPos(int m_123341_, int m_123342_, int m_123343_) {
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);

    public BlockPos m_7918_(int dx, int dy, int dz) { return new BlockPos(m_123341_ + dx, m_123342_ + dy, m_123343_ + dz); }
    public BlockPos m_7949_() { return this; }
    public String toString() { return "BlockPos{" + m_123341_ + ", " + m_123342_ + ", " + m_123343_ + "}"; }

    /**
     * Returns a list of new positions with z varying fastest, unlike Minecraft, which reuses one
     * mutable position while iterating.
     */
    public static Iterable<BlockPos> m_121940_(BlockPos a, BlockPos b) {
        List<BlockPos> positions = new ArrayList<>();
        for (int x = Math.min(a.m_123341_, b.m_123341_); x <= Math.max(a.m_123341_, b.m_123341_); x++) {
            for (int y = Math.min(a.m_123342_, b.m_123342_); y <= Math.max(a.m_123342_, b.m_123342_); y++) {
                for (int z = Math.min(a.m_123343_, b.m_123343_); z <= Math.max(a.m_123343_, b.m_123343_); z++) {
                    positions.add(new BlockPos(x, y, z));
                }
            }
        }
        return positions;
    }
}
