// Stand-in for Webots' controller API (Webots, the robot simulator, does not run here): no world
// and no physics; every reading is what the user gives as a system property named after the device.
package com.cyberbotics.webots.controller;

public class Robot {

	/** Control steps taken so far. */
	protected int steps;

	/**
	 * Returns 0 until webots.steps steps (default 100) have been taken, then -1, as Webots does
	 * when the simulation ends.
	 */
	public int step(int ms) {
		if (steps >= Integer.getInteger("webots.steps", 100)) return -1;
		steps++;
		return 0;
	}

	public DistanceSensor getDistanceSensor(String name) { return new DistanceSensor(name); }

	public GPS getGPS(String name) { return new GPS(name); }

	public Compass getCompass(String name) { return new Compass(name); }

	public Camera getCamera(String name) { return new Camera(name); }

	public Servo getServo(String name) { return new Servo(name); }

	public void batterySensorEnable(int ms) { }

	/** webots.battery, 100 when unset. */
	public double batterySensorGetValue() { return reading("battery", 100); }

	/** The value of the system property webots.&lt;key&gt;, or unset. */
	static double reading(String key, double unset) {
		String v = System.getProperty("webots." + key);
		return v == null ? unset : Double.parseDouble(v.trim());
	}

	/** The x, y, z vector of the system property webots.&lt;key&gt; ("1,0,1"); zeros when unset. */
	static double[] vector(String key) {
		double[] xyz = new double[3];
		String v = System.getProperty("webots." + key);
		if (v != null) {
			String[] parts = v.split(",");
			for (int i = 0; i < xyz.length && i < parts.length; i++) xyz[i] = Double.parseDouble(parts[i].trim());
		}
		return xyz;
	}
}
