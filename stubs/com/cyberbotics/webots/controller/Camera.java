// Stand-in for Webots' controller API (Webots, the robot simulator, does not run here): the image
// is one row, the system property webots.<camera name> giving one RRGGBB hex colour per column
// from left to right ("000000,ff0000,000000"); three black columns when unset.
package com.cyberbotics.webots.controller;

public class Camera {

	private final String name;

	Camera(String name) { this.name = name; }

	public void enable(int ms) { }

	public int getWidth() { return getImage().length; }

	public int getHeight() { return 1; }

	/** The pixels as 0xRRGGBB, row by row. */
	public int[] getImage() {
		String[] columns = System.getProperty("webots." + name, "000000,000000,000000").split(",");
		int[] image = new int[columns.length];
		for (int x = 0; x < columns.length; x++) image[x] = Integer.parseInt(columns[x].trim(), 16);
		return image;
	}

	public static int imageGetRed(int[] image, int width, int x, int y) { return image[y * width + x] >> 16 & 0xff; }

	public static int imageGetGreen(int[] image, int width, int x, int y) { return image[y * width + x] >> 8 & 0xff; }

	public static int imageGetBlue(int[] image, int width, int x, int y) { return image[y * width + x] & 0xff; }
}
