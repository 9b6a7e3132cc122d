// Stand-in for Forge's reference to a model file.
package net.minecraftforge.client.model.generators;

public class ModelFile {
}
