package ru.teltavel.greencheckmark.mixin;

import net.minecraft.class_310;
import net.minecraft.class_634;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ru.teltavel.greencheckmark.gui.PlayerCommandScreen;

/**
 * Handles "gcm open <name>", the command of the chat checkmark's click, on the client: it opens
 * PlayerCommandScreen for that player and is not sent to the server.
 */
@Mixin(class_634.class)
public class ClientPlayNetworkHandlerMixin {

    @Inject(
        method = "method_45731",
        at = @At("HEAD"),
        cancellable = true
    )
    private void openPlayerScreen(String command, CallbackInfoReturnable<Boolean> cir) {
        if (!command.startsWith("gcm open ")) return;
        class_310.method_1551().method_1507(new PlayerCommandScreen(command.substring("gcm open ".length())));
        cir.setReturnValue(true);
    }
}
