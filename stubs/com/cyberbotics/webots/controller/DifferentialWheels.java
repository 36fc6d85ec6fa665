// Stand-in for Webots' controller API (Webots, the robot simulator, does not run here): the wheel
// speeds are printed, one line a call, as the visible result of a run.
package com.cyberbotics.webots.controller;

public class DifferentialWheels extends Robot {

	public double getMaxSpeed() { return 1000; }

	public void setSpeed(double left, double right) {
		System.out.println("step " + steps + ": speed " + left + " " + right);
	}
}
