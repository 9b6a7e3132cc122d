// Stand-in for Forge's block state provider; the stand-in has no block models, so only an empty run works.
package net.minecraftforge.client.model.generators;

import net.minecraft.data.*;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class BlockStateProvider implements DataProvider {
    protected BlockStateProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
    }

    protected abstract void registerStatesAndModels();

    public ModelFile cubeAll(Block block) { throw new UnsupportedOperationException(); }
    public void simpleBlockWithItem(Block block, ModelFile model) { throw new UnsupportedOperationException(); }
    public void run() { registerStatesAndModels(); }
}
