// Stand-in for Webots' controller API (Webots, the robot simulator, does not run here): the
// position is the system property webots.<device name> as "x,y,z", zeros when unset.
package com.cyberbotics.webots.controller;

public class GPS {

	private final String name;

	GPS(String name) { this.name = name; }

	public void enable(int ms) { }

	public double[] getValues() { return Robot.vector(name); }
}
