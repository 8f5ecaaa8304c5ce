/*
 * Mod entry point whose initializer just logs a startup message, and which holds the shared mod id
 * and logger.
 */
package org.brinevia.veldmg;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VelocityDamage implements ModInitializer {
	public static final String MOD_ID = "velocitydamage";
	/**
	 * Named by the mod id, so its output is tagged with that id.
	 */
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Velocity Based Fall Damage");

	}
}
