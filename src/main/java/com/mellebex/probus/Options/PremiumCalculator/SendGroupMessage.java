package com.mellebex.probus.Options.PremiumCalculator;

/**
 * A message to a customer group; the helpers only create it.
 */
public class SendGroupMessage {

	public SendGroupMessage() {
	}

}
