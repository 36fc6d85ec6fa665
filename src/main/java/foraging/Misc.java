package foraging;

import java.util.Random;

/**Miscelaneous definitions and helper methods.
 */
public class Misc
{
	//========================| Common Definitions |==============================
	
	/**Number of milliseconds per control step*/
	public static final int CONTROL_STEP = 32; //milliseconds (2^5)
	
	/**Location of the battery charger in the playground.*/
	public static final Location CHARGER = new Location(0.40f, 0.30f);
	
	/**Goal location in the playground.*/
	public static final Location GOAL = new Location(0.40f, 0.0f);
	
	/**Radius of the goal (cylinder).*/
	public static final float GOAL_R = 0.18f; //meters 
	
	//Fixed seed
	public static final Random RANDOM = new Random(4);
	
	//========================| Helper methods |==================================
	
	/**The basic step of the simulation.
	 * @param ms Number of milliseconds to simulate.
	 * @return Number of basic steps to simulate the specified time.
	 */
	public static int steps(int ms)
	{
		// Integer division truncates: steps(100) is 3 (96 ms), and any ms below 32 gives 0.
		return ms/CONTROL_STEP;
	}
	
	/**Standardize (into the range [0,1]) and clip (within the specified range)
	 * the specified value in order to be an input valid for a sensor network.
	 * @param v the value to evaluate.
	 * @param min the range lower limit.
	 * @param max the range upper limit.
	 * @return the standardized and clipped value.
	 */
	public static float stdRange(float v, float min, float max)
	{ 
		// Requires max > min. For example, stdRange(5, 0, 10) is 0.5 and stdRange(12, 0, 10) is 1.
		return (clipRange(v, min, max) - min) / (max - min);
	}
	
	/**Clip the specified value within the specified range.
	 * @param v the value to evaluate.
	 * @param min the range lower limit.
	 * @param max the range upper limit.
	 * @return the clipped value.
	 */
	public static float clipRange(float v, float min, float max)
	{
		return (v < min) ? min : (v > max) ? max : v;
	}
	
	/**Standardize an angle into the range [-PI, PI].
	 * Angles outside the valid range are wrapped around.
	 * @param rads angle in radians to standardize.
	 * @return the standardized angle.
	 */
	public static float stdAngle(float rads)
	{
		// Wraps by only one turn, so the input must lie within (-3*PI, 3*PI]. For example, 4 rad
		// becomes about -2.28.
		return (rads > (float)Math.PI) ? rads - 2 * (float)Math.PI :
			(rads <= -(float)Math.PI) ? rads + 2 * (float)Math.PI : rads;
	}
	
	/**Generate a random integer number within the specified range.
	 * @param imin lower bound (inclusive).
	 * @param imax upper bound (exclusive).
	 * @return the random number.
	 */
	public static int rndRange(int imin, int imax)
	{
		// Random.nextInt throws IllegalArgumentException unless imax > imin.
		return imin + RANDOM.nextInt(imax-imin);
	}
	
	/**Flip a weighted coin-like event.
	 * @param prob probability of the event.
	 * @return True if the event happens, false otherwise.
	 */
	public static boolean happens(float prob)
	{
		// nextFloat lies in [0, 1), so prob 0 never happens and prob 1 always does.
		return RANDOM.nextFloat() < prob;
	}
	
	/**Calculate the Euclidean distance between 2 points.
	 * @param x1 x-coordinate of the 1st point.
	 * @param z1 z-coordinate of the 1st point.
	 * @param x2 x-coordinate of the 2nd point.
	 * @param z2 z-coordinate of the 2nd point.
	 * @return the Euclidean distance in meters.
	 */
	public static float dist(float x1, float z1, float x2, float z2)
	{
		return (float)Math.sqrt( dist2(x1,z1,x2,z2) );
	}
	
	/**Calculate the Euclidean distance squared between 2 points.
	 * @param x1 x-coordinate of the 1st point.
	 * @param z1 z-coordinate of the 1st point.
	 * @param x2 x-coordinate of the 2nd point.
	 * @param z2 z-coordinate of the 2nd point.
	 * @return the Euclidean distance squared in meters.
	 */
	public static float dist2(float x1, float z1, float x2, float z2)
	{
		float dx = x1-x2, dz = z1-z2;
		// The squared form skips the square root, which is enough for comparing distances.
		return dx*dx + dz*dz;
	}
}
