// Stand-in for the game's server: drops an entity from each height.
package net.minecraft.server;
import net.minecraft.*;
public class Main {
    public static void main(String[] args) {
        for (String height : args) {
            var entity = new class_1309(new class_1937(false), null, Double.parseDouble(height));
            for (int tick = 0; tick < 200; tick++) entity.method_5773();
            System.out.println(height + " blocks: " + (int) (20 - entity.health) + " damage");
        }
    }
}
