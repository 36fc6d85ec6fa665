/*
 * Pairs a message with a float activation; both fields are final.
 */
package bcn.coord;

public class MsgAct<T>
{

	public static MsgAct ACT_0 = new MsgAct(null, 0.0f);

	public final T msg;

	public final float act;

	public MsgAct(T msg, float act)
	{
		this.msg = msg;
		this.act = act;
	}
}
