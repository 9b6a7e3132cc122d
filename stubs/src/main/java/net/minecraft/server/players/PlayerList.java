// Stand-in for Minecraft's list of the players on a server.
package net.minecraft.server.players;

import net.minecraft.server.level.ServerPlayer;

public record PlayerList(java.util.List<ServerPlayer> m_11314_) {
}
