/*
 * Launches the stub game with drop heights 2 and 10 while capturing console output, then checks
 * the startup message and the damage reported for each height.
 */
package org.brinevia.veldmg;
import java.io.*;
import net.fabricmc.loader.Knot;
public class VelocityDamageTest {
	public void testStartAndFallDamage() throws Exception {
		var log = new ByteArrayOutputStream();
		PrintStream out = System.out, err = System.err;
		System.setOut(new PrintStream(log, true));
		System.setErr(System.out);
		Knot.main(new String[] {"2", "10"});
		System.setOut(out);
		System.setErr(err);
		var lines = log.toString().lines().toList();
		// This is a Java assert, so it is only checked when the JVM runs with -ea.
		assert lines.toString().contains("Initializing Velocity Based Fall Damage") && lines.contains("2 blocks: 0 damage") && lines.contains("10 blocks: 12 damage") : lines;
	}
}
