// Stand-in for Minecraft's pack output: the folder data generation writes into.
package net.minecraft.data;

import java.nio.file.Path;

public record PackOutput(Path outputFolder) {
}
