// Stand-in for Webots' controller API (Webots, the robot simulator, does not run here): the north
// vector is the system property webots.<device name> as "x,y,z", zeros when unset.
package com.cyberbotics.webots.controller;

public class Compass {

	private final String name;

	Compass(String name) { this.name = name; }

	public void enable(int ms) { }

	public double[] getValues() { return Robot.vector(name); }
}
