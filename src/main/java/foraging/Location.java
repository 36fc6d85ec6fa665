package foraging;

/** Simple location abstraction (point) in the playground (floor).*/
public class Location 
{
	/**x coordinate in meters*/
	public final float x;
	
	/**z coordinate in meters*/
	public final float z;
	
	/** Creates a new location with the specified coordinates.
	 * @param x x coordinate in meters.
	 * @param z z coordinate in meters.
	 */
	public Location(float x, float z) 
	{
		// Both coordinates are final, so shared instances such as Misc.CHARGER cannot be changed.
		this.x = x;
		this.z = z;
	}
}
