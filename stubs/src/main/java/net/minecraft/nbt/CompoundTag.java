// Stand-in for Minecraft's NBT compound: named tags; a boolean is kept as a byte, 1 or 0.
package net.minecraft.nbt;

public class CompoundTag extends java.util.HashMap<String, Object> implements Tag {
    public void m_128365_(String key, Tag value) { put(key, value); }
    public void m_128359_(String key, String value) { put(key, StringTag.m_129297_(value)); }
    public void m_128379_(String key, boolean value) { put(key, (byte) (value ? 1 : 0)); }
}
