/*
 * Hooks the end of the target class's constructor so that ItemColorsMap.INSTANCE is backed by that
 * instance's final field_1760 from startup onward.
 */
package io.engi.fabricmc.lib.mixin;

import io.engi.fabricmc.lib.client.ItemColorsMap;

import net.minecraft.class_310;
import net.minecraft.class_325;
import net.minecraft.class_542;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_310.class)
public class MixinMinecraftClient {
    @Shadow
    @Final
    private class_325 field_1760;

    /**
     * Injecting at RETURN runs after the constructor body, so the shadowed final field is already
     * assigned when it is read here.
     */
    @Inject(at = @At("RETURN"), method = "<init>")
    private void init(class_542 args, CallbackInfo ci) {
        ItemColorsMap.INSTANCE.setBackedMap(this.field_1760);
    }
}
