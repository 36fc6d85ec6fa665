/*
 * Looks for red in each camera frame. The image columns are split into left, middle and right
 * thirds, and each third gets the fraction of its pixels that pass the red test. Fractions below
 * DETECTED_THRESHOLD become zero, and a Detected message is sent only when some third stays
 * positive.
 */
package foraging;

import com.cyberbotics.webots.controller.Camera;

import torrarix.Detect_stub;

/**
 * @navassoc - sends - Detected
*/
public class Detect extends Detect_stub {

	/**
	 * A pixel counts as red when its red channel is above zero and at least twice both green and
	 * blue, so black is not red.
	 */
	private static final float RED_RATIO = 2.0f;
	private static final float DETECTED_THRESHOLD = 0.4f;

	/**
	 * Per-band red fractions, each either 0 or at least DETECTED_THRESHOLD after step has filtered
	 * them.
	 */
	public static class Detected {
		public final float left, front, right;

		public Detected(float left, float front, float right) {
			this.left = left;
			this.front = front;
			this.right = right;
		}
	}
	
	private final Camera cam;
	private final int w, h;
	
	public Detect(Camera cam) {
		this.cam = cam;
		
		w = cam.getWidth();
		h = cam.getHeight();
	}

	public void step() {
		int[] img = cam.getImage();
		
		float l = leftRedRatio(img);
		float f = middleRedRatio(img);
		float r = rightRedRatio(img);
		
		if (l < DETECTED_THRESHOLD) { l = 0; }
		if (f < DETECTED_THRESHOLD) { f = 0; }
		if (r < DETECTED_THRESHOLD) { r = 0; }
		
		if (l + f + r > 0) {
			_detected.send(new Detected(l, f, r));
		}
	}
	
	private float leftRedRatio(int[] img) {
		return redRatio(img, w, h, 0, w/3);
	}
	
	private float middleRedRatio(int[] img) {
		// Integer division sets the band edges: with w = 10 the bands cover columns 0-2, 3-5 and
		// 6-9, so the right band takes the remainder.
		return redRatio(img, w, h, w/3, 2*w/3);
	}
	
	private float rightRedRatio(int[] img) {
		return redRatio(img, w, h, 2*w/3, w);
	}

	private float redRatio(int[] img, int w, int h, int start, int end) {
		int count = 0;
		for (int x = start; x < end; x++) {
			for (int y = 0; y < h; y++) {
				int r = Camera.imageGetRed(img, w, x, y);
				int g = Camera.imageGetGreen(img, w, x, y);
				int b = Camera.imageGetBlue(img, w, x, y);

				// Example: r = 100, g = 50, b = 20 counts as red, but g = 60 does not, since 100 <
				// 2*60.
				if (r > 0 && r >= RED_RATIO*g && r >= RED_RATIO*b) {
					count++;
				}
			}
		}
		
		return count / (float)((end - start)*h);
	}
	
}
