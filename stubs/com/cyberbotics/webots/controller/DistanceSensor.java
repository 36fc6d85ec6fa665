// Stand-in for Webots' controller API (Webots, the robot simulator, does not run here): the value
// is the system property webots.<sensor name>, 0 when unset.
package com.cyberbotics.webots.controller;

public class DistanceSensor {

	private final String name;

	DistanceSensor(String name) { this.name = name; }

	public void enable(int ms) { }

	public double getValue() { return Robot.reading(name, 0); }
}
