// Stand-in for Minecraft's server-side player: keeps the system messages it receives.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final List<Component> messages = new ArrayList<>();

    public ServerPlayer(ServerLevel level, String name, double x, double y, double z) { super(level, name, x, y, z); }

    public void m_213846_(Component message) { messages.add(message); }
}
