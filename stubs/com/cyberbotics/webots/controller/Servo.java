// Stand-in for Webots' controller API (Webots, the robot simulator, does not run here): a servo
// reaches its target at once, and its motor force is the system property
// webots.<servo name>.force, 0 when unset.
package com.cyberbotics.webots.controller;

public class Servo {

	private final String name;
	private double position;

	Servo(String name) { this.name = name; }

	public void enablePosition(int ms) { }

	public void enableMotorForceFeedback(int ms) { }

	public void setVelocity(double velocity) { }

	public void setPosition(double position) { this.position = position; }

	public double getPosition() { return position; }

	public double getMotorForceFeedback() { return Robot.reading(name + ".force", 0); }
}
