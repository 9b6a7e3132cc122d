// Stand-in for Minecraft's server: its player list, and a task queue that runTasks drains as the server thread would.
package net.minecraft.server;

import java.util.*;
import java.util.concurrent.*;

import net.minecraft.server.players.PlayerList;

public class MinecraftServer implements Executor {
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final PlayerList playerList = new PlayerList(new ArrayList<>());

    public PlayerList m_6846_() { return playerList; }
    public void execute(Runnable task) { tasks.add(task); }

    public void runTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) {
            task.run();
        }
    }
}
