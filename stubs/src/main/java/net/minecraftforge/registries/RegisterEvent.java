// Stand-in for Forge's registration event, which the host posts on the mod event bus.
package net.minecraftforge.registries;

public class RegisterEvent {
}
