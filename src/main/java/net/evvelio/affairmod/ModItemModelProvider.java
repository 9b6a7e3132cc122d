/*
 * Generates flat item models under the affairmod namespace for five registered items. Each model
 * inherits item/generated and takes its texture from a file named after the item's registry id.
 */
package net.evvelio.affairmod;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.model.generators.ItemModelBuilder;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.RegistryObject;

public class ModItemModelProvider extends ItemModelProvider {
    public ModItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, "affairmod", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        simpleItem(ModItems.VILLAGER_BYRON_CELL);
        simpleItem(ModItems.GLASSTRONOMER_KEYCARD);
        simpleItem(ModItems.VILLAGER_BYRON_LINKEDIN);
        simpleItem(ModItems.PISTON_CABOT_LINKEDIN);
        simpleItem(ModItems.SKY_FULL_OF_NETHERSTARS_DISC);
    }

    /**
     * The same id part names both the model file and its layer0 texture, so each listed item needs
     * a texture under affairmod:item/ with that exact name.
     */
    private ItemModelBuilder simpleItem(RegistryObject<Item> item) {
        return withExistingParent(item.getId().m_135815_(),
                new ResourceLocation("item/generated"))
                .texture("layer0", new ResourceLocation("affairmod","item/" + item.getId().m_135815_()));
    }
}
