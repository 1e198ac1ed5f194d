/*
 * Pairs an int id with a payment-mode label. The no-argument constructor leaves id at 0 and the
 * label null until the setters run.
 */
package com.mellebex.probus.Options.PremiumCalculator;

/**
 * A payment mode of life policies (payment_mode_master).
 */
public class Life_payment_mode {

	int id;
	String payment_mode;

	public Life_payment_mode() {
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getPayment_mode() {
		return payment_mode;
	}

	public void setPayment_mode(String payment_mode) {
		this.payment_mode = payment_mode;
	}

}
