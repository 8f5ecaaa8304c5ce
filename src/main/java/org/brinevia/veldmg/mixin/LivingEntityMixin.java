package org.brinevia.veldmg.mixin;

import net.minecraft.class_1309;
import net.minecraft.class_3483;
import net.minecraft.class_3532;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin {

    /**
     * NaN marks "no earlier sample": the first tick only records a position and never deals
     * damage.
     */
    @Unique private double veldmg$prevY = Double.NaN;
    // snapshot of downward speed captured mid-air (before impact effects)
    @Unique private double veldmg$preImpactSpeed = 0.0;
    // tracks last grounded state to fire only on rising edge
    @Unique private boolean veldmg$wasOnSolid = false;

    /** True when the entity stands on whatever block bears it, slabs and glass included. */
    @Unique
    private boolean veldmg$isOnSolidBlock(class_1309 self) {
        return self.method_24828();
    }

    @Inject(method = "method_5773", at = @At("TAIL"))
    private void trackAndApplyFallDamage(CallbackInfo ci) {
        class_1309 self = (class_1309)(Object)this;

        // Runs only when method_8608() is false, matching the guard on the fall-damage cancel
        // below.
        if (self.method_37908().method_8608()) return;

        if (self.method_5864().method_20210(class_3483.field_42971)) return;

        double currentY = self.method_23318();
        boolean isOnSolid = veldmg$isOnSolidBlock(self);

        if (!Double.isNaN(veldmg$prevY)) {
            double deltaY = veldmg$prevY - currentY;

            // Sample fall speed while airborne
            if (!isOnSolid && deltaY > 0.0) {
                // Overwritten on every descending airborne tick, so it holds the last tick's drop
                // before landing.
                veldmg$preImpactSpeed = deltaY;
            }

            // Rising edge: just transitioned from air to solid ground
            if (!veldmg$wasOnSolid && isOnSolid && veldmg$preImpactSpeed > 0.0) {
                double v  = veldmg$preImpactSpeed * 1.4;
                double g  = self.method_45325(class_5134.field_49078);
                double gEff = g * 0.98;
                double safeDist = self.method_45325(class_5134.field_49079);
                // Worked example: deltaY 1.0, g 0.08, safeDist 3 gives v 1.4, gEff 0.0784, vSafe²
                // 0.4704.
                double vSafe = Math.sqrt(2.0 * gEff * safeDist);
                // That example gives gPrime (1.96 − 0.4704) / 0.1568 = 9.5, so damage is 10 at
                // multiplier 1.
                double gPrime = (v * v - vSafe * vSafe) / (2.0 * gEff);
                if (gPrime > 0.0) {
                    double multiplier = self.method_45325(class_5134.field_49077);
                    int damage = class_3532.method_15384(gPrime * multiplier);
                    self.method_5643(self.method_37908().method_48963().method_48827(), damage);
                }
                veldmg$preImpactSpeed = 0.0;
            }

            // Reset once landed, or while riding so a vehicle's drop is not kept for a later landing
            if (isOnSolid || self.method_5765()) {
                veldmg$preImpactSpeed = 0.0;
            }
        }

        veldmg$prevY      = currentY;
        veldmg$wasOnSolid = isOnSolid;
    }

    @Inject(method = "method_23329", at = @At("HEAD"), cancellable = true)
    private void cancelVanillaFallDamage(float fallDistance, float damageMultiplier,
                                         CallbackInfoReturnable<Integer> cir) {
        class_1309 self = (class_1309)(Object)this;
        if (self.method_37908().method_8608()) return;
        // Forcing 0 leaves the velocity-based damage above as the only fall damage here.
        cir.setReturnValue(0);
    }
}
